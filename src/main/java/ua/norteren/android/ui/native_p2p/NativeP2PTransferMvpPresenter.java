/*
 * Operations the transfer screen asks of its presenter: loading cards, starting a transfer with a
 * card id, receiver number and amount, confirming it with an OTP, or cancelling it.
 */
package ua.norteren.android.ui.native_p2p;

import ua.norteren.android.di.annotations.PerActivity;
import ua.norteren.android.ui.base.MvpPresenter;

@PerActivity
public interface NativeP2PTransferMvpPresenter<V extends NativeP2PTransferMvpView> extends MvpPresenter<V> {
    void loadCards();

    void executeTransfer(String cardId, String receiverCard, int amount);

    void confirmTransfer(String operationId, String otp);

    void cancelTransfer();
}
