/*
 * Runs the card-to-card transfer over Retrofit and reports each stage back to the attached view.
 * executeTransfer builds the request from the session phone number, the source card id, the amount
 * and the destination number. It sends the request on the io scheduler and handles the reply on
 * the main thread. A CREATED status leads to an OTP request, a 3-D Secure hand-off or simply
 * hiding loading, while any other status is a failure. The isConfirmationStart flag decides
 * whether processError reports a failed transfer, and OTP confirmation is passed to the base
 * presenter.
 */
package ua.norteren.android.ui.native_p2p;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import retrofit2.Retrofit;

import ua.norteren.android.api.AmicAPI;
import ua.norteren.android.controls.SessionManager;
import ua.norteren.android.network.SrcContractRef;
import ua.norteren.android.network.p2p.DestCard;
import ua.norteren.android.network.p2p.P2pConfirmRequest;
import ua.norteren.android.network.p2p.P2pRequest;
import ua.norteren.android.network.p2p.P2pResponse;
import ua.norteren.android.network.p2p.SrcCard;
import ua.norteren.android.ui.native_p2p.base.P2pConfirmPresenter;

public class NativeP2PTransferPresenter<V extends NativeP2PTransferMvpView> extends P2pConfirmPresenter<V> implements
        NativeP2PTransferMvpPresenter<V> {
    /**
     * Holds the running transfer request, so that a new transfer or cancelTransfer can dispose it.
     */
    private Disposable mTransferExecute;
    /**
     * True while a transfer or its OTP step is pending; processError reports failure only when it
     * is set.
     */
    private boolean    isConfirmationStart = false;

    @Inject
    public NativeP2PTransferPresenter(Retrofit retrofit) {
        super(retrofit);
    }

    @Override
    public void loadCards() {
        // Reads the cards cached in the session; no request is made.
        if (getMvpView() != null) {
            getMvpView().onCardsLoaded(SessionManager.getInstance().getCardList());
        }
    }

    @Override
    public void executeTransfer(String sourceCard, String receiverCard, int amount) {
        // Set before sending, so that an error from the request is reported as a failed transfer.
        isConfirmationStart = true;
        if (getMvpView() != null) {
            getMvpView().showLoading();
        }

        // Disposing the previous request lets only one transfer reply reach the view.
        if (mTransferExecute != null) {
            mTransferExecute.dispose();
        }

        SrcCard srcCard = new SrcCard();
        srcCard.setContractReference(new SrcContractRef(SessionManager.getInstance().getPhoneNumber()));
        srcCard.setCardId(sourceCard);

        P2pRequest p2pRequest = new P2pRequest();
        p2pRequest.setSrcCard(srcCard);
        p2pRequest.setAmount(amount);
        p2pRequest.setDestCard(new DestCard(receiverCard));
        // The source card is recorded as last used before the outcome is known.
        SessionManager.getInstance().setLastUsedCard(sourceCard);

        mTransferExecute = getRetrofit().create(AmicAPI.class)
                .p2pTransferRequest(SessionManager.getInstance().getToken(), p2pRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(p2pResponse -> {
                    // Cleared on any reply, so later errors are not reported as this transfer
                    // failing, unless the OTP branch sets it again.
                    isConfirmationStart = false;
                    if (getMvpView() != null) {
                        if (p2pResponse.getStatus().equals("CREATED")) {
                            // Loading stays visible because the OTP step continues the same
                            // transfer, and the flag is set again so that a later error reports
                            // failure.
                            if (p2pResponse.getOtpRequired()) {
                                isConfirmationStart = true;
                                getMvpView().requestOtp(p2pResponse.getId());
                            }
                            else if (p2pResponse.getSecure3DRequest() != null) {
                                getMvpView().hideLoading();
                                getMvpView().request3dSecure(p2pResponse);
                            }
                            else {
                                getMvpView().hideLoading();
                            }
                        }
                        else {
                            // Failure is reported without hiding loading; the view's result dialog
                            // hides it.
                            getMvpView().onTransferResult(false);
                        }
                    }
                }, this::processError);
    }

    @Override
    public void confirmTransfer(String paymentId, String otp) {
        // The request carries the transfer's id and the OTP, and the base presenter sends it.
        P2pConfirmRequest p2pConfirmRequest = new P2pConfirmRequest();
        p2pConfirmRequest.setEnrolledOperationId(paymentId);
        p2pConfirmRequest.setOtp(otp);
        super.confirmTransfer(p2pConfirmRequest);
    }

    @Override
    public void onTransferResult(boolean isSuccess) {
        if (getMvpView() != null) {
            getMvpView().onTransferResult(isSuccess);
        }
    }

    @Override
    public void cancelTransfer() {
        if (mTransferExecute != null) {
            mTransferExecute.dispose();
        }

        // Also cancels any confirmation the base presenter has in progress.
        cancelRefuelConfirm();
    }

    @Override
    public void processError(Throwable exception) {
        // Base handling runs first. The flag is cleared before the view is called, so failure is
        // reported only once.
        super.processError(exception);
        if (isConfirmationStart) {
            isConfirmationStart = false;
            if (getMvpView() != null) {
                getMvpView().onTransferResult(false);
                getMvpView().hideLoading();
            }
        }
    }
}
