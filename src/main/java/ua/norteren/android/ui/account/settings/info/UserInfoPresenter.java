/*
 * Serves the profile screen: reads account data and fingerprint state locally, and sends email
 * confirmation and profile changes to the server through Retrofit, with network work on the io
 * scheduler and results on the main thread. Email confirmation takes two calls in order:
 * startEmailConfirmation stores a challenge id that confirmEmail later sends with the OTP. The
 * isEmailConfirm flag records which kind of request ran last, so processError can report an HTTP
 * failure to the right view callback. Each result is dropped if no view is attached.
 */
package ua.norteren.android.ui.account.settings.info;

import android.content.Context;

import com.jakewharton.retrofit2.adapter.rxjava2.HttpException;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import retrofit2.Retrofit;

import ua.norteren.android.api.AmicAPI;
import ua.norteren.android.controls.SessionManager;
import ua.norteren.android.network.ServerErrorManager;
import ua.norteren.android.network.account.NgClubAccount;
import ua.norteren.android.network.account.NgClubChangeResponse;
import ua.norteren.android.network.account.RegistrationExecuteRequest;
import ua.norteren.android.network.account.RegistrationExecuteResponse;
import ua.norteren.android.network.account.RegistrationPrepareResponse;
import ua.norteren.android.security.FingerprintHelper;
import ua.norteren.android.security.FingerprintUtils;
import ua.norteren.android.ui.base.BasePresenter;

public class UserInfoPresenter<V extends UserInfoMvpView> extends BasePresenter<V> implements UserInfoMvpPresenter<V> {

    /**
     * Set by field injection after construction, so it is null inside the constructor.
     */
    @Inject Context context;
    /**
     * True while an email request is the latest call; processError reads it to choose between
     * onEmailConfirmRequest(false) and onUserInfoChange(false).
     */
    private boolean isEmailConfirm = false;
    /**
     * Challenge returned by the email request; confirmEmail sends it back, so it stays null until
     * a request succeeds while a view is attached.
     */
    private String mChallengeId;

    @Inject
    public UserInfoPresenter(Retrofit retrofit) {
        super(retrofit);
    }

    @Override
    public void checkFingerprintStatus() {
        if(getMvpView() != null) {
            getMvpView().setFingerprintOptionState(
                    FingerprintUtils.isSupportFingerprint(context),
                    FingerprintHelper.isFingerprintEnable());
        }
    }

    @Override
    public void startEmailConfirmation() {
        // Set before the call so that an HTTP error goes to onEmailConfirmRequest(false); the flag
        // stays true after success until confirmEmail succeeds or changeUserInfo runs.
        isEmailConfirm = true;

        getRetrofit().create(AmicAPI.class)
                .requestEmailConfirmation(
                        SessionManager.getInstance().getToken(),
                        SessionManager.getInstance().getAccountInfo().getEmail())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe((RegistrationPrepareResponse response) -> {
                    if(getMvpView() != null) {
                        mChallengeId = response.getChallengeId();
                        getMvpView().onEmailConfirmRequest(true);
                    }
        }, this::processError);
    }

    @Override
    public void loadUserInfo() {
        if(getMvpView() != null)
            getMvpView().setupAccountInfo(
                    SessionManager.getInstance().getAccountInfo(),
                    SessionManager.getInstance().getPhoneNumber());
    }

    @Override
    public void confirmEmail(String OTP) {
        // Pairs the stored challenge with the user's OTP and the device description.
        RegistrationExecuteRequest data =  new RegistrationExecuteRequest();
        data.setChallenge(mChallengeId);
        data.setAuthValue(OTP);
        data.setDeviceDescription(SessionManager.getInstance().getDeviceInfoString());

        isEmailConfirm = true;
        getRetrofit().create(AmicAPI.class)
                .confirmEmail(
                        SessionManager.getInstance().getToken(),
                        data)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe((RegistrationExecuteResponse response) -> {
            if(getMvpView() != null) {
                // The session is marked confirmed only when a view is still attached to receive
                // the result.
                isEmailConfirm = false;
                SessionManager.getInstance().setEmailConfirmed(true);
                getMvpView().onEmailConfirmed();
            }
        }, this::processError);
    }

    @Override
    public void changeUserInfo(NgClubAccount account) {
        // Cleared so that an HTTP error here reaches onUserInfoChange(false).
        isEmailConfirm = false;
        getRetrofit().create(AmicAPI.class)
                .changeNgClubSettings(
                        SessionManager.getInstance().getToken(),
                        SessionManager.getInstance().getPhoneNumber(),
                        account)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe((NgClubChangeResponse response) -> {
                    if(getMvpView() != null) {
                        if(response.isSuccessful()) {
                            // Compares the stored email with the new one before the stored account
                            // is overwritten; if the two addresses differ, the session email
                            // becomes unconfirmed and the hint shows again.
                            if(!SessionManager.getInstance().getAccountInfo().getEmail().equals(account.getEmail())) {
                                SessionManager.getInstance().setEmailConfirmed(false);
                            }

                            SessionManager.getInstance().saveAccountInfo(account);
                        }
                        getMvpView().hideLoading();
                        // The account is saved before this only when the server reports
                        // isSuccessful as true.
                        getMvpView().onUserInfoChange(response.isSuccessful());
                    }
                }, this::processError);
    }

    /**
     * Runs the base handling first. Only an HttpException with a view attached triggers view
     * callbacks here, and it also clears the email flag; other errors get only the base handling.
     * After the matching callback, ServerErrorManager handles the error with the view and
     * Retrofit.
     */
    @Override
    public void processError(Throwable error) {
        super.processError(error);

        if(error instanceof HttpException) {
            if(getMvpView() != null) {
                if(isEmailConfirm) {
                    getMvpView().onEmailConfirmRequest(false);
                    isEmailConfirm = false;
                }

                else {
                    getMvpView().onUserInfoChange(false);
                }

                ServerErrorManager.handleError(getMvpView(), getRetrofit(), error);
            }
        }
    }
}
