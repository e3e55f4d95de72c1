/*
 * Runs the server side of the refuel screen. It checks that a nozzle is active, prices an order,
 * sends the payment and routes the answer to direct confirmation, OTP or 3-D Secure, and it can
 * read a phone number from a picked contact. The network calls made here run on the io scheduler
 * and report on the main thread. Each one keeps its Disposable in a field, so a repeat call or
 * cancelFuelPriceLoad can drop the earlier one. The priced answer is kept in mRefuelInfo and saved
 * to the session by executeRefuel, so a price load is expected first.
 */
package ua.norteren.android.ui.main.refuel.info;

import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import com.jakewharton.retrofit2.adapter.rxjava2.HttpException;
import retrofit2.Retrofit;

import ua.norteren.android.NorteRenApplication;
import ua.norteren.android.R;
import ua.norteren.android.api.AmicAPI;
import ua.norteren.android.controls.SessionManager;
import ua.norteren.android.network.ServerErrorManager;
import ua.norteren.android.network.account.ErrorResponse;
import ua.norteren.android.network.gasstation.Nozzle;
import ua.norteren.android.network.refuel.PaymentConfirmRequest;
import ua.norteren.android.network.refuel.PaymentRequest;
import ua.norteren.android.network.refuel.RefuelInfo;
import ua.norteren.android.ui.main.refuel.base.PaymentConfirmPresenter;
import ua.norteren.android.utils.TextFormatManager;

public class RefuelInfoPresenter<V extends RefuelInfoMvpView> extends PaymentConfirmPresenter<V> implements RefuelInfoMvpPresenter<V> {
    /**
     * Text searched for inside a server error description; when found, a failed price request is
     * shown as a nozzle that is not ready instead of a general error.
     */
    private static final String NOZZLE_NOT_READY_ERROR = "Invalid parameter \"nozzleStatus\"";
    /**
     * Last priced order from getFuelPrice, with the request's product name copied in; saved to the
     * session by executeRefuel and null until a price arrives.
     */
    private RefuelInfo mRefuelInfo;
    private Disposable mFuelPriceDisposable;
    private Disposable mRefuelExecuteDisposable;
    private Disposable mNozzleCheckDisposable;
    /**
     * Set while a payment request is outstanding and cleared on its answer, on cancellation, or by
     * processError, which uses it to report the failure to the view.
     */
    private boolean isConfirmationStart = false;

    @Inject
    public RefuelInfoPresenter(Retrofit retrofit) {
        super(retrofit);
    }

    @Override
    public void checkActiveNozzle(String holdId, String cardId) {
        // Drops any earlier check so only the latest answer reaches the view.
        if (mNozzleCheckDisposable != null)
            mNozzleCheckDisposable.dispose();

        mNozzleCheckDisposable = getRetrofit().create(AmicAPI.class).checkActiveNozzle(SessionManager.getInstance().getToken(), holdId, cardId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    if (getMvpView() != null) {
                        // An empty result list and a null or empty active nozzle list all mean
                        // that no nozzle can pump now.
                        if (response.isEmpty() || response.get(0).getFilterParams().getActiveNozzles() == null ||
                                response.get(0).getFilterParams().getActiveNozzles().isEmpty()) {
                            getMvpView().onNozzleNotReady();
                        } else {
                            // Only the first active nozzle of the first result is used.
                            Nozzle nozzle = response.get(0).getFilterParams().getActiveNozzles().get(0);
                            getMvpView().onNozzleReady(nozzle.getId(), nozzle.getGoodsId());
                        }
                    }
                }, this::processError);
    }

    @Override
    public void getFuelPrice(PaymentRequest paymentRequest) {
        getFuelPrice(paymentRequest, false, false);
    }

    @Override
    public void getFuelPrice(PaymentRequest paymentRequest, boolean isFullTankAmount) {
        getFuelPrice(paymentRequest, false, isFullTankAmount);
    }

    @Override
    public void getFuelPrice(PaymentRequest paymentRequest, boolean useDefProduct, boolean isFullTankAmount) {
        // Cancelling also drops a pending payment and the base class confirmation, so a new price
        // load abandons any refuel in flight.
        cancelFuelPriceLoad();
        RefuelInfo refuel = new RefuelInfo(paymentRequest);
        refuel.setIsCheckOrder(String.valueOf(true));
        refuel.setDeviceDescription(SessionManager.getInstance().getDeviceInfoString());
        mFuelPriceDisposable = getRetrofit().create(AmicAPI.class)
                .getFuelPrice(SessionManager.getInstance().getToken(), refuel)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    // Answers without a product price are ignored, and the view gets no callback
                    // for them.
                    if (getMvpView() != null && response.getProductPrice() != null) {
                        try {
                            // The product name from the request replaces the one in the answer
                            // before the answer is kept.
                            response.setProductName(refuel.getProductName());
                            mRefuelInfo = response;

                            // Parsed before any callback, so a malformed price goes straight to
                            // the error_fuel_price message.
                            int price = TextFormatManager.parseInt(response.getProductPrice());
                            // A non-empty error code is shown as a message but does not stop the
                            // price from being delivered.
                            if (response.getErrorCode() != null && !response.getErrorCode().isEmpty())
                                getMvpView().showMessage(ServerErrorManager.parseErrorKey(NorteRenApplication.getAppComponent().context(), response.getErrorCode()));
                            // A known amount passes the whole answer on. Otherwise, useDefProduct
                            // sends the price with the full-tank quantity parsed to an int, and
                            // without it the price goes with the caller's full-tank flag.
                            if (response.getProductAmount() != null)
                                getMvpView().onFuelPriceLoaded(response);
                            else if (useDefProduct)
                                getMvpView().onFuelPriceLoaded(price, TextFormatManager.parseInt(response.getFullTankProductQuantity()));
                            else
                                getMvpView().onFuelPriceLoaded(price, isFullTankAmount);
                        } catch (NumberFormatException e) {
                            getMvpView().onError(R.string.error_fuel_price);
                        }

                    }
                }, error -> {
                    // Only an HTTP error whose body parses to an ErrorResponse containing the
                    // nozzle text becomes onNozzleNotReady; every other failure goes to
                    // processError.
                    if (error instanceof HttpException) {
                        ErrorResponse errorResponse = ServerErrorManager.getErrorResponse(getRetrofit(), ((HttpException) error).response().errorBody());
                        if (errorResponse != null) {
                            if (errorResponse.getErrorDescription().contains(NOZZLE_NOT_READY_ERROR)) {
                                if (getMvpView() != null)
                                    getMvpView().onNozzleNotReady();
                            } else
                                processError(error);
                        } else
                            processError(error);
                    } else
                        processError(error);
                });
    }

    @Override
    public void cancelFuelPriceLoad() {
        if (mFuelPriceDisposable != null)
            mFuelPriceDisposable.dispose();
        if (mRefuelExecuteDisposable != null && !mRefuelExecuteDisposable.isDisposed()) {
            // A refuel still waiting for its answer is dropped. Its outcome is unknown, so no
            // result is reported, and later errors are no longer taken for it.
            mRefuelExecuteDisposable.dispose();
            isConfirmationStart = false;
            if (getMvpView() != null)
                getMvpView().hideLoading();
        }
        // Also stops any confirmation running in the base presenter.
        cancelPaymentConfirm();
    }

    @Override
    public void loadCards() {
        // Cards come from the session cache, with no network call.
        if (getMvpView() != null)
            getMvpView().onCardsLoaded(SessionManager.getInstance().getCardList());
    }

    @Override
    public void executeRefuel(PaymentRequest paymentRequest) {
        // Set before anything else, so an error anywhere in this request is reported as a failed
        // refuel.
        isConfirmationStart = true;

        if (getMvpView() != null)
            getMvpView().showLoading();

        paymentRequest.setDevicePushToken(SessionManager.getInstance().getPushToken());
        paymentRequest.setDeviceDescription(SessionManager.getInstance().getDeviceInfoString());
        // Browser parameters come from the view and go with the device details in the payment
        // request.
        paymentRequest.setBrowserParams(getMvpView().getBrowserParams());

        // The card and the current price are stored before any answer comes back, and the session
        // is marked as not updated; these stay even if the payment fails.
        SessionManager.getInstance().setLastUsedCard(paymentRequest.getPayerCard());
        SessionManager.getInstance().setRefuelInfoUpdated(false);
        SessionManager.getInstance().saveRefuelInfo(mRefuelInfo);

        mRefuelExecuteDisposable = getRetrofit().create(AmicAPI.class)
                .paymentExecute(SessionManager.getInstance().getToken(), paymentRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    // Cleared first, so later errors, such as one from a confirmation step, no
                    // longer report a failed refuel from here.
                    isConfirmationStart = false;
                    if (getMvpView() != null) {
                        // With SUCCESS, a 3D secure type opens the 3-D Secure page and a friend
                        // phone is plain success. KASU_PAYMENT_CONFIRMED without a Masterpass type
                        // is success, and IN_TANK gives the nozzle state. Waiting steps go to
                        // confirmation; other steps fail with the parsed error code.
                        if (response.getStatus().equals("SUCCESS")) {
                            if (response.getCorrectSecureType() != null && response.getCorrectSecureType().equals("3D")) {
                                getMvpView().open3DSConfirm(response.getOrderId(), response.getRedirectUrl(), response.getCorrectThreeDsTermUrl(), response.getPayerCard(), response.isMasterPass());
                            } else if (response.getFriendPhone() != null) {
                                getMvpView().onRefuelResult(true, false);
                            } else if (response.getProcessingCurrentStep().equals("KASU_PAYMENT_CONFIRMED") && response.getMasterpassSecureType() == null) {
                                boolean isInTank = response.getNozzleStatus().equals("IN_TANK");
                                getMvpView().onRefuelResult(true, isInTank);
                            } else if (response.getProcessingCurrentStep().equals("MP_PAYMENT_WAIT_VERIFICATION") || response.getProcessingCurrentStep().equals("GP_PAYMENT_WAIT_VERIFICATION") || response.getProcessingCurrentStep().equals("WAIT_FUELLING")) {
                                // With neither secure type set, the payment is confirmed at once
                                // with an empty request. Masterpass otp asks the user for a code,
                                // which returns through confirmOtp. Masterpass 3ds or Gpip 3D
                                // hides loading and passes the whole answer to the view; other
                                // values get no callback.
                                if (response.getMasterpassSecureType() == null && response.getGpipSecureType() == null)
                                    confirmPayment(response.getOrderId(), new PaymentConfirmRequest());
                                else if (response.getMasterpassSecureType() != null && response.getMasterpassSecureType().equalsIgnoreCase("otp"))
                                    getMvpView().requestOtp(response.getOrderId());
                                else if (response.getMasterpassSecureType() != null && response.getMasterpassSecureType().equalsIgnoreCase("3ds")) {
                                    getMvpView().hideLoading();
                                    getMvpView().request3dSecure(response);
                                } else if (response.getGpipSecureType() != null && response.getGpipSecureType().equalsIgnoreCase("3D")) {
                                    getMvpView().hideLoading();
                                    getMvpView().request3dSecure(response);
                                }
                            } else
                                getMvpView().onRefuelResult(false, false,
                                        ServerErrorManager.parseErrorKey(NorteRenApplication.getAppComponent().context(), response.getErrorCode()));
                        } else
                            getMvpView().onRefuelResult(false, false);
                    }
                }, this::processError);
    }

    @Override
    public void confirmOtp(String otp, String orderId) {
        // Sends the code through the base confirmation for the same order.
        confirmPayment(orderId, new PaymentConfirmRequest(otp));
    }

    @Override
    public void onPaymentResult(boolean result, boolean nozzleInTank) {
        // Called when confirmation ends and passes the outcome straight to the view.
        if (getMvpView() != null)
            getMvpView().onRefuelResult(result, nozzleInTank);
    }

    @Override
    public void parseContact(Uri contactData) {
        if (getMvpView() != null) {
            String phoneNumber;
            String[] projection = {ContactsContract.CommonDataKinds.Phone.NUMBER};
            // Asks only for the number column of the picked contact; a null cursor or an empty
            // result leaves the view unchanged.
            Cursor phones = NorteRenApplication.getAppComponent().context().getContentResolver().query(contactData, projection, null, null, null);

            if (phones != null) {
                if (phones.moveToFirst()) {
                    int phoneIndex = phones.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER);
                    phoneNumber = phones.getString(phoneIndex);
                    getMvpView().setPhoneNumber(phoneNumber);
                }
                // Closed whether or not a row was read.
                phones.close();
            }
        }
    }

    @Override
    public void processError(Throwable error) {
        // Base handling runs first, then the shared server error display.
        super.processError(error);
        if (getMvpView() != null) {
            ServerErrorManager.handleError(getMvpView(), getRetrofit(), error);
            // Only a pending payment turns an error into a failed refuel, and clearing the flag
            // first means one failure is reported once.
            if (isConfirmationStart) {
                isConfirmationStart = false;
                getMvpView().onRefuelResult(false, false);
                getMvpView().hideLoading();
            }
        }
    }
}
