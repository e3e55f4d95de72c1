/*
 * Callbacks through which the presenter pushes account data, fingerprint state and request
 * outcomes to the screen.
 */
package ua.norteren.android.ui.account.settings.info;

import ua.norteren.android.network.account.NgClubAccount;
import ua.norteren.android.ui.base.MvpView;

public interface UserInfoMvpView extends MvpView {
    void onEmailConfirmRequest(boolean sendEmail);
    void onEmailConfirmed();
    void onUserInfoChange(boolean isSuccess);

    void setupAccountInfo(NgClubAccount account, String phone);
    void setFingerprintOptionState(boolean isSupported, boolean isInstalled);
}
