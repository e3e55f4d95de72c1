/*
 * Base presenter for screens that need the user's payment cards. It sends a registration request
 * and a card-list request through AmicAPI, and both carry the session token from SessionManager.
 * Each call runs on the IO scheduler, delivers on the main thread and hands the raw Retrofit
 * Response to an abstract callback, so subclasses decide how to read its status and body. Errors
 * go to processError. The no-argument overloads make the same calls without showing progress.
 */
package ua.norteren.android.ui.base.payment;

import android.util.Log;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

import retrofit2.Response;
import retrofit2.Retrofit;

import ua.norteren.android.api.AmicAPI;
import ua.norteren.android.controls.SessionManager;
import ua.norteren.android.network.account.ContractProviderRegReq;
import ua.norteren.android.network.account.ContractProviderRegResp;
import ua.norteren.android.network.cards.MasterpassCardsResponse;
import ua.norteren.android.ui.base.BasePresenter;
import ua.norteren.android.ui.base.MvpView;

public abstract class BaseCardLoadPresenter <V extends MvpView> extends BasePresenter<V> {

    public BaseCardLoadPresenter(Retrofit retrofit) {
        super(retrofit);
    }

    public void registerMasterpass() {
        registerMasterpass(false);
    }

    public void registerMasterpass(boolean isWithProgress) {
        // Progress is shown only when asked for and only while a view is attached. Nothing here
        // hides it again; that is left to the response handlers or processError.
        if (getMvpView() != null && isWithProgress)
            getMvpView().showLoading();

        Log.d("CardsPresenter", "registerMasterpass");
        ContractProviderRegReq request = new ContractProviderRegReq();
        // The registration request is sent with an empty attribute list.
        request.setAttributes(new ArrayList<>());
        getRetrofit().create(AmicAPI.class)
                .registerInMasterpass(SessionManager.getInstance().getToken(), request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onMasterpassRegistrationResponse, this::processError);
    }

    protected abstract void onMasterpassRegistrationResponse(Response<ContractProviderRegResp> response);

    public void getCardList() {
        getCardList(false);
    }

    public void getCardList(boolean isWithProgress) {
        if (getMvpView() != null && isWithProgress)
            getMvpView().showLoading();

        Log.d("CardsPresenter", "getCardList");
        // Cards are requested for the session's token and phone number.
        getRetrofit().create(AmicAPI.class)
                .getMasterpassContracts(SessionManager.getInstance().getToken(),
                        SessionManager.getInstance().getPhoneNumber())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onCardsLoadResponse,this::processError);
    }

    protected abstract void onCardsLoadResponse(Response<MasterpassCardsResponse> response);
}
