/*
 * Sends the payment confirmation to the AmicAPI refuel endpoint and reduces the reply to two flags
 * for subclasses. The request runs on the IO scheduler, and its response is handled on the main
 * thread. onPaymentResult receives whether the payment was confirmed and whether the nozzle is in
 * the tank, while errors go to processError instead. The subscription is kept so that
 * cancelPaymentConfirm can dispose it.
 */
package ua.norteren.android.ui.main.refuel.base;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import retrofit2.Retrofit;

import ua.norteren.android.api.AmicAPI;
import ua.norteren.android.controls.SessionManager;
import ua.norteren.android.network.Attribute;
import ua.norteren.android.network.refuel.PaymentConfirmRequest;
import ua.norteren.android.ui.base.BasePresenter;
import ua.norteren.android.ui.base.MvpView;

public abstract class PaymentConfirmPresenter<V extends MvpView> extends BasePresenter<V> {

    private static final String KEY_NOZZLE_STATUS = "nozzleStatus";

    public PaymentConfirmPresenter(Retrofit retrofit) {
        super(retrofit);
    }

    /**
     * Holds the subscription from the most recent confirmPayment call only.
     */
    private Disposable mConfirmPaymentDisaposable;

    public void confirmPayment(String token, PaymentConfirmRequest confirmRequest) {
        // Two tokens are sent: the session token from SessionManager and the token the caller
        // passes in.
        mConfirmPaymentDisaposable = getRetrofit().create(AmicAPI.class)
                .refuelConfirm(SessionManager.getInstance().getToken(), token, confirmRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    boolean isNozzleTankReady = false;

                    if (response.getAttributes() != null && response.getAttributes().size() > 0) {
                        // When several attributes match, the last one wins; the key comparison
                        // ignores case, but the value must be exactly IN_TANK.
                        for (Attribute attr : response.getAttributes()) {
                            if (attr.getKey().equalsIgnoreCase(KEY_NOZZLE_STATUS)){
                                isNozzleTankReady = attr.getValue().equals("IN_TANK");
                            }
                        }
                    }

                    // Success needs both status SUCCESS and step KASU_PAYMENT_CONFIRMED; status
                    // SUCCESS at any other step reports false.
                    onPaymentResult(response.getStatus().equals("SUCCESS") && response.getProcessingCurrentStep().equals("KASU_PAYMENT_CONFIRMED"), isNozzleTankReady);
                }, this::processError);
    }

    protected void cancelPaymentConfirm() {
        // Does nothing if confirmPayment was never called.
        if (mConfirmPaymentDisaposable != null) {
            mConfirmPaymentDisaposable.dispose();
        }
    }

    public abstract void onPaymentResult(boolean isSuccess, boolean isNozzleTankReady);
}
