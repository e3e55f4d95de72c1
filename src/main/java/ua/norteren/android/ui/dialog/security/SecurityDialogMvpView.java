/*
 * Callbacks the presenter uses to report PIN and fingerprint results to the dialog.
 */
package ua.norteren.android.ui.dialog.security;

import ua.norteren.android.ui.base.MvpView;

public interface SecurityDialogMvpView extends MvpView {
    void onPinCheckResult(boolean isChecked);
    void onPinChange();
    void onFingerprintCheckResult(boolean isChecked);
    void onFingerprintDelete();
}
