/*
 * Turns a 3-D Secure confirmation into a PaymentConfirmRequest for the inherited confirmPayment
 * and routes the outcome back to the view. The card flow builds the request from md and pares,
 * while the Google Pay flow sets only the 3DS data.
 */
package ua.norteren.android.ui.main.refuel.secure3d;

import javax.inject.Inject;

import retrofit2.Retrofit;

import ua.norteren.android.network.refuel.PaymentConfirmRequest;
import ua.norteren.android.ui.main.refuel.base.PaymentConfirmPresenter;

public class Confirm3dsPresenter<V extends Confirm3dsMvpView>
        extends PaymentConfirmPresenter<V> implements Confirm3dsMvpPresenter<V> {


    @Inject
    public Confirm3dsPresenter(Retrofit retrofit) {
        super(retrofit);
    }

    @Override
    public void confirm3ds(String orderId, String md, String pares) {
        confirmPayment(orderId, new PaymentConfirmRequest(md, pares));
    }

    @Override
    public void confirmGooglePay3ds(String orderId, String threeDsData) {
        PaymentConfirmRequest paymentConfirmRequest = new PaymentConfirmRequest();
        paymentConfirmRequest.setGooglePayThreedsData(threeDsData);
        confirmPayment(orderId, paymentConfirmRequest);
    }

    @Override
    public void onPaymentResult(boolean result, boolean allowCallback) {
        // The view is null after onDetach, and in that case the result is silently dropped.
        if (getMvpView() != null)
            getMvpView().onRefuelResult(result, allowCallback);
    }

    @Override
    public void processError(Throwable throwable) {
        // The base handling runs first, then the error is reported as a failure with allowCallback
        // false, so the fragment shows the failure dialog.
        super.processError(throwable);
        onPaymentResult(false, false);
    }
}
