/*
 * Operations the fragment asks of its presenter; each result is delivered back through the
 * UserInfoMvpView callbacks rather than returned.
 */
package ua.norteren.android.ui.account.settings.info;

import ua.norteren.android.di.annotations.PerActivity;
import ua.norteren.android.network.account.NgClubAccount;
import ua.norteren.android.ui.base.MvpPresenter;

@PerActivity
public interface UserInfoMvpPresenter<V extends UserInfoMvpView> extends MvpPresenter<V> {
    void loadUserInfo();
    void checkFingerprintStatus();
    void startEmailConfirmation();
    void confirmEmail(String otp);
    void changeUserInfo(NgClubAccount account);
}
