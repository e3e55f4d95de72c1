/*
 * Callbacks the presenter uses to open the next screen, report whether a code was sent, reset
 * controls and obtain a Context.
 */
package ua.norteren.android.ui.account.verification;

import android.content.Context;

import ua.norteren.android.ui.base.MvpView;

public interface PhoneVerificationMvpView extends MvpView {

    void openNextFragment(boolean isClient, boolean isNGClub);

    void setOtpSuccessfullySend(boolean value);

    void reset();

    Context getContext();

}
