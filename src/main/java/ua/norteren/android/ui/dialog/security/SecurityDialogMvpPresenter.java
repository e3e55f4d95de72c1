/*
 * Requests the security dialog makes of its presenter: checking and changing the PIN, starting and
 * cancelling a fingerprint scan, and deleting the fingerprint, scoped per activity.
 */
package ua.norteren.android.ui.dialog.security;

import ua.norteren.android.di.annotations.PerActivity;
import ua.norteren.android.security.FingerprintHelper;
import ua.norteren.android.ui.base.MvpPresenter;

@PerActivity
public interface SecurityDialogMvpPresenter<V extends SecurityDialogMvpView> extends MvpPresenter<V> {
    void setFingerprintCallback(FingerprintHelper.FingerprintHelperCallback callback);

    void checkPin(String pin);

    void changePin(String pin);

    void checkFingerprint();

    void deleteFingerprint();

    void cancelFingerprintScan();
}
