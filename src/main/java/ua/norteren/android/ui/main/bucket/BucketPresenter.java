/*
 * Runs the bucket payment flow on top of PaymentConfirmPresenter. loadBucketInfo parses QR JSON
 * into BucketQrInfo, posts it as a payment request and keeps both the request and the server's
 * response. Either confirmPayment overload then reuses them to execute the payment with a saved
 * card or a Google Pay token. The execute response is routed to the view as success, failure, a
 * 3DS or OTP step, or an inherited confirmation call. A bucket load must succeed before
 * confirmPayment, because both rely on that shared request and response.
 */
package ua.norteren.android.ui.main.bucket;

import com.google.gson.Gson;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import retrofit2.Retrofit;

import ua.norteren.android.NorteRenApplication;
import ua.norteren.android.R;
import ua.norteren.android.api.AmicAPI;
import ua.norteren.android.controls.SessionManager;
import ua.norteren.android.network.ServerErrorManager;
import ua.norteren.android.network.cards.Card;
import ua.norteren.android.network.refuel.PaymentConfirmRequest;
import ua.norteren.android.network.refuel.PaymentRequest;
import ua.norteren.android.network.refuel.PaymentResponse;
import ua.norteren.android.ui.main.refuel.base.PaymentConfirmPresenter;

public class BucketPresenter<V extends BucketMvpView> extends PaymentConfirmPresenter<V> implements BucketMvpPresenter<V> {

    /**
     * Built from the QR in loadBucketInfo and then changed in place by each confirmPayment, so a
     * retry reuses this object with its payer fields overwritten.
     */
    private PaymentRequest bucketInfoRequest;
    /**
     * Kept so that a new load or cancelBucketLoadInfo can dispose the request that is still in
     * flight.
     */
    private Disposable mBucketInfoDisposable;
    /**
     * Only one payment execution runs at a time; a new one disposes the previous subscription
     * first.
     */
    private Disposable paymentExecute;
    /**
     * Stays null until a bucket load succeeds while a view is attached; prepareExecuteRequest
     * reads its order bucket and sum.
     */
    private PaymentResponse paymentResponse;

    @Inject
    public BucketPresenter(Retrofit retrofit) {
        super(retrofit);
    }

    /**
     * Drops iftaUpdate and forwards only the result to the view.
     */
    @Override
    public void onPaymentResult(boolean result, boolean iftaUpdate) {
        if (getMvpView() != null)
            getMvpView().onPaymentResult(result);
    }

    @Override
    public void loadCards() {
        if (getMvpView() != null) {
            getMvpView().onCardsLoaded(SessionManager.getInstance().getCardList());
        }
    }

    @Override
    public void loadBucketInfo(String qrCode) {
        // Disposing the earlier load stops a late response from overwriting paymentResponse.
        if (mBucketInfoDisposable != null) {
            mBucketInfoDisposable.dispose();
        }

        // Gson throws on malformed JSON here, before any request is made; keys that are missing
        // stay null in BucketQrInfo.
        BucketQrInfo bucketQrInfo = new Gson().fromJson(qrCode, BucketQrInfo.class);

        bucketInfoRequest = new PaymentRequest(bucketQrInfo);
        bucketInfoRequest.setDeviceDescription(SessionManager.getInstance().getDeviceInfoString());

        mBucketInfoDisposable = getRetrofit()
                .create(AmicAPI.class)
                .paymentRequest(SessionManager.getInstance().getToken(), bucketInfoRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> getMvpView().showBucketInfoLoading())
                .subscribe(response -> {
                    // A response that arrives with no view attached is dropped, and
                    // paymentResponse keeps its earlier value.
                    if (getMvpView() != null && response != null) {
                        paymentResponse = response;
                        try {
                            // paymentResponse is stored before formatting, so even when this
                            // throws, a later confirmPayment uses the new bucket.
                            getMvpView().onBucketInfoLoaded(response.getBucketId(), response.getOrderBucketFormatted(), response.getBucketSumInCents());
                        } catch (NumberFormatException ignored) {
                            // A NumberFormatException while reading the formatted goods or sum is
                            // shown as a generic loading error.
                            getMvpView().onError(R.string.error_loading_error);
                        }

                    }
                }, throwable -> {
                    // processError hides loading and reports the server error; the view is then
                    // told the bucket load failed.
                    processError(throwable);
                    if (getMvpView() != null) {
                        getMvpView().onBucketInfoLoadingError();
                    }
                });
    }

    @Override
    public void cancelBucketLoadInfo() {
        // After dispose, neither the success nor the error callback fires for that request.
        if (mBucketInfoDisposable != null) {
            mBucketInfoDisposable.dispose();
        }
    }

    @Override
    public void confirmPayment(Card card) {
        // The card path clears the Google Pay token and sets the card id, so a request reused
        // after a token payment carries only one payer source.
        prepareExecuteRequest(bucketInfoRequest, paymentResponse);
        bucketInfoRequest.setGooglePayCardToken(null);
        bucketInfoRequest.setPayerCard(card.getId());
        executePayment(bucketInfoRequest);
    }

    @Override
    public void confirmPayment(String tokenID) {
        // Mirror of the card path: any card id left from an earlier attempt is cleared.
        prepareExecuteRequest(bucketInfoRequest, paymentResponse);
        bucketInfoRequest.setGooglePayCardToken(tokenID);
        bucketInfoRequest.setPayerCard(null);
        executePayment(bucketInfoRequest);
    }

    /**
     * Copies the push token and device info from the session, plus the order bucket and sum from
     * the last bucket response; bucket must be non-null, which holds only after a successful load.
     */
    private void prepareExecuteRequest(PaymentRequest paymentRequest, PaymentResponse bucket) {
        paymentRequest.setDevicePushToken(SessionManager.getInstance().getPushToken());
        paymentRequest.setDeviceDescription(SessionManager.getInstance().getDeviceInfoString());
        paymentRequest.setOrderBucket(bucket.getOrderBucket());
        paymentRequest.setBucketSumInCents(bucket.getBucketSumInCents());
    }

    private void executePayment(PaymentRequest paymentRequest) {
        if (paymentExecute != null) {
            paymentExecute.dispose();
        }

        paymentExecute = getRetrofit()
                .create(AmicAPI.class)
                .paymentExecute(SessionManager.getInstance().getToken(), paymentRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> getMvpView().showLoading())
                .subscribe(response -> {
                    if (getMvpView() != null) {
                        // Any status other than SUCCESS is a plain failure with no error code.
                        // Within SUCCESS the branches are tried in order, starting with the 3D
                        // secure type.
                        if (response.getStatus().equals("SUCCESS")) {
                            if (response.getCorrectSecureType() != null && response.getCorrectSecureType().equals("3D")) {
                                // Passes the order id, redirect and term URLs, payer card and
                                // MasterPass flag so the view can open the bank's confirmation
                                // page.
                                getMvpView().open3DSConfirm(response.getOrderId(), response.getRedirectUrl(), response.getCorrectThreeDsTermUrl(), response.getPayerCard(), response.isMasterPass());
                            } else if (response.getProcessingCurrentStep().equals("KASU_PAYMENT_CONFIRMED")
                                    && response.getMasterpassSecureType() == null) {
                                // A confirmed step with no MasterPass secure type means the
                                // payment is complete.
                                getMvpView().onPaymentResult(true);
                            } else if (response.getProcessingCurrentStep().equals("MP_PAYMENT_WAIT_VERIFICATION")
                                    || response.getProcessingCurrentStep().equals("GP_PAYMENT_WAIT_VERIFICATION")
                                    || response.getProcessingCurrentStep().equals("WAIT_FUELLING")) {
                                // With neither a MasterPass nor a GPIP secure type, no user input
                                // is needed, so the inherited confirmPayment confirms the order
                                // with an empty request.
                                if (response.getMasterpassSecureType() == null && response.getGpipSecureType() == null) {
                                    confirmPayment(response.getOrderId(), new PaymentConfirmRequest());
                                } else if (response.getMasterpassSecureType() != null && response.getMasterpassSecureType().equalsIgnoreCase("otp")) {
                                    // The view collects the OTP and returns it through confirmOtp
                                    // with this order id.
                                    getMvpView().requestOtp(response.getOrderId());
                                } else if (response.getMasterpassSecureType() != null && response.getMasterpassSecureType().equalsIgnoreCase("3ds")) {
                                    // Loading is hidden because the view takes over for 3-D
                                    // Secure.
                                    getMvpView().hideLoading();
                                    getMvpView().request3dSecure(response);
                                } else if (response.getGpipSecureType() != null && response.getGpipSecureType().equalsIgnoreCase("3D")) {
                                    getMvpView().hideLoading();
                                    getMvpView().request3dSecure(response);
                                }
                            } else {
                                // Any other step counts as a failure; the response's error code is
                                // turned into a message key using the application context.
                                getMvpView().onPaymentResult(false, ServerErrorManager.parseErrorKey(NorteRenApplication.getAppComponent().context(), response.getErrorCode()));
                            }
                        } else {
                            getMvpView().onPaymentResult(false);
                        }
                    }
                }, this::processError);
    }

    @Override
    public void confirmOtp(String otp, final String orderId) {
        // Uses the same inherited confirmation as the no-input case, with the OTP filled in.
        confirmPayment(orderId, new PaymentConfirmRequest(otp));
    }

    @Override
    public void processError(Throwable throwable) {
        // The base handling runs first; then, if a view is attached, it gets the server error
        // handling and loading is hidden.
        super.processError(throwable);

        if (getMvpView() != null) {
            ServerErrorManager.handleError(getMvpView(), getRetrofit(), throwable);
            getMvpView().hideLoading();
        }
    }
}
