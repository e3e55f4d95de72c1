/*
 * Drives the cards screen against the server API through Retrofit and RxJava, running requests on
 * the IO scheduler and delivering results on the main thread. Loading cards falls back to
 * Masterpass registration: an empty or failed list response, or a user_not_registered error, leads
 * to registerMasterpass. The registrationRetried flag keeps a second empty list from looping back
 * into registration. Adding a card and registering both end in a redirect URL that the view opens
 * in its WebView, and the view reports page URLs back through checkUrl. Most view calls are
 * guarded by getMvpView(), so responses arriving after detach are dropped.
 */
package ua.norteren.android.ui.cards;

import android.util.Log;

import com.google.gson.JsonObject;
import com.jakewharton.retrofit2.adapter.rxjava2.HttpException;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.util.List;

import javax.inject.Inject;

import retrofit2.Response;
import retrofit2.Retrofit;

import ua.norteren.android.R;
import ua.norteren.android.api.AmicAPI;
import ua.norteren.android.controls.SessionManager;
import ua.norteren.android.network.Attribute;
import ua.norteren.android.network.ServerErrorManager;
import ua.norteren.android.network.account.ContractProviderRegResp;
import ua.norteren.android.network.account.Role;
import ua.norteren.android.network.cards.MasterpassCardsResponse;
import ua.norteren.android.network.p2p.SrcCard;
import ua.norteren.android.network.state.ConnectionReceiver;
import ua.norteren.android.ui.base.payment.BaseCardLoadPresenter;

public class CardsPresenter<V extends CardsMvpView> extends BaseCardLoadPresenter<V> implements CardsMvpPresenter<V> {

    /**
     * Result URLs that the add-card and registration pages navigate to; checkUrl compares them as
     * exact strings, so an added query string or trailing slash would not match.
     */
    private static final String URL_SUCCESS_ADD_CARD = "http://localhost:8070/addCardSuccessUrl";
    private static final String URL_ERROR_ADD_CARD = "http://localhost:8070/addCardErrorUrl";
    private static final String URL_SUCCESS_REGISTER = "http://localhost:8070/registerSuccessUrl";
    private static final String URL_ERROR_REGISTER = "http://localhost:8070/registerErrorUrl";

    /**
     * Attribute key whose value holds the page URL to open.
     */
    private static final String KEY_REDIRECT_URL = "redirectUrl";

    /**
     * Set when a failed or empty card load starts registration; the next successful load, even an
     * empty one, is then shown instead of registering again, and any shown list resets it.
     */
    private boolean registrationRetried;

    @Inject
    public CardsPresenter(Retrofit retrofit) {
        super(retrofit);
    }

    @Override
    protected void onMasterpassRegistrationResponse(Response<ContractProviderRegResp> response) {
        if (response.body() != null) {
            // The Authorization header of this response replaces the saved session token, which
            // later requests read through getToken.
            String token = response.headers().get("Authorization");
            SessionManager.getInstance().setAndSaveToken(token);

            String redirectUrl = getRedirectUrl(response.body().getAttributes());
            // A redirect URL means the user must finish registration in the WebView; no URL means
            // the roles decide whether registration is done.
            if (!redirectUrl.isEmpty()) {
                if (getMvpView() != null) {
                    getMvpView().hideLoading();
                }
                openUrl(redirectUrl);

                Log.d("CardsPresenter", "Start registration");
            } else {
                boolean registered = false;
                // Cards are loaded when a role carries the registered code; a response with no
                // such role ends loading with an error message.
                for (Role role : response.body().getRoles()) {
                    if (role.getCode().equals("registered_in_masterpass")) {
                        Log.d("CardsPresenter", "User registered");
                        registered = true;
                        getCardList();
                    }
                }
                if (!registered && getMvpView() != null) {
                    getMvpView().hideLoading();
                    getMvpView().showMessage(R.string.error_loading_error);
                }
            }
        } else if (response.errorBody() != null || !response.isSuccessful()) {
            // A missing body together with an error body or failed status ends loading with an
            // error message and a connectivity check.
            Log.d("CardsPresenter", "Registration error");
            if (getMvpView() != null) {
                getMvpView().hideLoading();
                getMvpView().showMessage(R.string.error_loading_error);
                ConnectionReceiver.checkNetworkConnection();
            }
        }
    }

    @Override
    protected void onCardsLoadResponse(Response<MasterpassCardsResponse> response) {
        if (getMvpView() != null) {
            // The card cache is cleared before any result is used, so a failed or blocked load
            // leaves no stale cards cached.
            SessionManager.getInstance().deleteCards();
            // An empty list is treated like an error and leads to registration once; an empty list
            // received after that registration is shown as it is.
            if (response.isSuccessful() && response.body() != null && response.body().getCardList().size() > 0) {
                Log.d("CardsPresenter", "Cards loaded");
                registrationRetried = false;
                getMvpView().hideLoading();
                getMvpView().showCards(response.body().getCardList());

                // A blocked account still has its cards shown but not cached, and the view is told
                // to warn the user.
                if (response.body().getStatus().equals("BLOCKED")) {
                    getMvpView().onMasterpassAccountBlocked();
                } else {
                    SessionManager.getInstance().saveCards(response.body().getCardList());
                }
            } else if (registrationRetried && response.isSuccessful() && response.body() != null) {
                registrationRetried = false;
                getMvpView().hideLoading();
                getMvpView().showCards(response.body().getCardList());
            } else {
                // после получения ошибки пытаемся зарегистрировать карту
                registrationRetried = true;
                registerMasterpass();
            }
        }
    }

    @Override
    public void addNewCard() {
        if (getMvpView() != null) {
            getMvpView().showLoading();
        }
        Log.d("CardsPresenter", "addNewCard");
        getRetrofit().create(AmicAPI.class)
                .addNewCard(SessionManager.getInstance().getToken(), SessionManager.getInstance().getPhoneNumber(), new JsonObject())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        response -> {
                            // A successful reply carries the card-entry page in its redirectUrl
                            // attribute; if that is absent, getRedirectUrl gives an empty string
                            // and openUrl only hides the spinner.
                            if (response.isSuccessful()) {
                                openUrl(getRedirectUrl(response.getAttributes()));
                            } else if (response.getAttributes() != null && response.getAttributes().size() > 0 && response.getAttributes().get(0).getValue().equals("user_not_registered")) {
                                registerMasterpass();
                            } else {
                                if (getMvpView() != null) {
                                    getMvpView().showMessage(R.string.error_general_error);
                                    getMvpView().hideLoading();
                                }
                            }
                        },
                        this::processError
                );
    }

    @Override
    public void checkUrl(String url) {
        if (getMvpView() != null) {
            // Any other URL matches no case and gets no callback, so ordinary page navigation is
            // ignored.
            switch (url) {
                case URL_SUCCESS_ADD_CARD:
                    getMvpView().onUrlCheck(true, false);
                    Log.d("CardsPresenter", "checkUrl " + url);
                    break;
                case URL_ERROR_ADD_CARD:
                    getMvpView().onUrlCheck(false, false);
                    Log.d("CardsPresenter", "checkUrl " + url);
                    break;
                case URL_SUCCESS_REGISTER:
                    getMvpView().onUrlCheck(true, true);
                    Log.d("CardsPresenter", "checkUrl " + url);
                    break;
                case URL_ERROR_REGISTER:
                    getMvpView().onUrlCheck(false, true);
                    Log.d("CardsPresenter", "checkUrl " + url);
                    break;
            }
        }
    }

    @Override
    public void deleteCard(String cardId) {
        getMvpView().showLoading();
        SrcCard card = new SrcCard();
        card.setCardId(cardId);
        getRetrofit().create(AmicAPI.class)
                .deleteCard(SessionManager.getInstance().getToken(), SessionManager.getInstance().getPhoneNumber(), card)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        response -> {
                            if (getMvpView() != null) {
                                // Success means the status equals SUCCESS exactly; any other
                                // status is reported as a failed delete.
                                getMvpView().onCardDelete(response.getStatus().equals("SUCCESS"));
                            }
                        },
                        this::processError
                );
    }

    @Override
    public void processError(Throwable error) {
        // The base handling runs first; this override then chooses between starting registration
        // and showing the error.
        super.processError(error);
        Log.d("CardsPresenter", "Process error");
        if (getMvpView() != null) {
            if (error instanceof HttpException) {
                try {
                    // The error body is read to classify the failure. If reading it throws
                    // IOException, the error is handled as a general error.
                    String errorKey = ServerErrorManager.getErrorKey(getRetrofit(), ((HttpException) error).response().errorBody());

                    // A not-registered error from a request routed here, such as adding or
                    // deleting a card, starts registration and leaves the spinner on.
                    if (errorKey.equals("user_not_registered")) {
                        // после получения ошибки пытаемся зарегистрировать карту
                        registerMasterpass();
                    } else {
                        getMvpView().hideLoading();
                        ServerErrorManager.handleError(getMvpView(), getRetrofit(), error);
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    getMvpView().hideLoading();
                    ServerErrorManager.handleError(getMvpView(), getRetrofit(), error);
                }
            } else {
                getMvpView().hideLoading();
                ServerErrorManager.handleError(getMvpView(), getRetrofit(), error);
            }
        }
    }

    /**
     * Returns the value of the first redirectUrl attribute, or an empty string when the attributes
     * are null or hold no such key; callers test isEmpty, not null.
     */
    private String getRedirectUrl(List<Attribute> attributes) {
        String url = "";

        if (attributes != null) {
            for (Attribute atr : attributes) {
                if (atr.getKey().equals(KEY_REDIRECT_URL)) {
                    return atr.getValue();
                }
            }
        }
        return url;
    }

    private void openUrl(String url) {
        if (getMvpView() != null) {
            getMvpView().hideLoading();

            // The spinner is hidden even for an empty url, so an empty redirect just ends loading
            // without opening a page.
            if (getMvpView() != null && !url.isEmpty()) {
                getMvpView().openUrl(url);
            }
        }
    }
}
