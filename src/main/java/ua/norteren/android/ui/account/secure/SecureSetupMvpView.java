/*
 * Screen actions the security presenter may call back.
 */
package ua.norteren.android.ui.account.secure;

import ua.norteren.android.ui.base.MvpView;

public interface SecureSetupMvpView extends MvpView {
    void openNextFragment();
    void onPinSet(boolean isSuccess);
}
