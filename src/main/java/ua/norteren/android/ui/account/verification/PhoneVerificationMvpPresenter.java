/*
 * Presenter contract for verification: otpRequest asks for a code for a number, and
 * continueRegistration submits that code along with the card flag.
 */
package ua.norteren.android.ui.account.verification;

import ua.norteren.android.di.annotations.PerActivity;
import ua.norteren.android.ui.base.MvpPresenter;

@PerActivity
public interface PhoneVerificationMvpPresenter<V extends PhoneVerificationMvpView> extends MvpPresenter<V> {

    void otpRequest(String phoneNumber);

    void continueRegistration(String otp, boolean hasCard);
}
