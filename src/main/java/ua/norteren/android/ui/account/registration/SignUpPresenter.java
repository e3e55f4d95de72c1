/*
 * Sends the sign-up data to the API built from the injected Retrofit and reports the outcome to
 * the attached view. Both requests run on the io scheduler, deliver on the main thread and send
 * the session token and other values from SessionManager. On success the view moves on with
 * openNextFragment. A non-successful response shows a general error and triggers a network check.
 * Thrown errors go to processError.
 */
package ua.norteren.android.ui.account.registration;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import retrofit2.Retrofit;

import ua.norteren.android.R;
import ua.norteren.android.api.AmicAPI;
import ua.norteren.android.controls.SessionManager;
import ua.norteren.android.network.Attribute;
import ua.norteren.android.network.ServerErrorManager;
import ua.norteren.android.network.account.ContractProviderRegReq;
import ua.norteren.android.network.account.NgClubAccount;
import ua.norteren.android.network.state.ConnectionReceiver;
import ua.norteren.android.ui.base.BasePresenter;

public class SignUpPresenter<V extends SignUpMvpView> extends BasePresenter<V> implements SignUpMvpPresenter<V> {

    @Inject
    public SignUpPresenter(Retrofit retrofit) {
        super(retrofit);
    }

    @Override
    public void startRegistration(NgClubAccount account) {
        // Sends the account together with the stored token and phone number. Success depends only
        // on the HTTP status.
        getRetrofit().create(AmicAPI.class)
                .changeNgClubSettings(SessionManager.getInstance().getToken(), SessionManager.getInstance().getPhoneNumber(), account)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((resp) -> {
                    if (getMvpView() != null) {
                        // Loading is hidden before branching, so the form is unlocked on both
                        // success and failure.
                        getMvpView().hideLoading();
                        if (resp.isSuccessful()) {
                            getMvpView().openNextFragment();
                        } else {
                            getMvpView().onError(R.string.error_general_error);
                            ConnectionReceiver.checkNetworkConnection();
                        }
                    }
                }, this::processError);
    }

    @Override
    public void finishRegistration(List<Attribute> attribute) {
        // Wraps the attribute list in a request object, which is sent with the current token.
        ContractProviderRegReq req = new ContractProviderRegReq();
        req.setAttributes(attribute);
        getRetrofit().create(AmicAPI.class)
                .registerInNgClub(SessionManager.getInstance().getToken(), req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((resp) -> {
                    if (getMvpView() != null) {
                        getMvpView().hideLoading();
                        // Success also requires an empty error body. Only then is the
                        // Authorization response header stored as the new session token.
                        if (resp.isSuccessful() && resp.errorBody() == null) {
                            String token = resp.headers().get("Authorization");
                            SessionManager.getInstance()
                                    .setSessionToken(token)
                                    .setEmailConfirmed(resp.body() != null ? resp.body().getAttributes() : new ArrayList<>());
                            getMvpView().openNextFragment();
                        } else {
                            getMvpView().onError(R.string.error_general_error);
                            ConnectionReceiver.checkNetworkConnection();
                        }
                    }
                }, this::processError);
    }

    @Override
    public void processError(Throwable throwable) {
        // Base handling always runs; server-error handling runs only while a view is attached.
        super.processError(throwable);
        if (getMvpView() != null) {
            ServerErrorManager.handleError(getMvpView(), getRetrofit(), throwable);
        }
    }
}
