/*
 * Callbacks the presenter uses to drive the transfer screen: delivering cards, asking for an OTP
 * for an operation id, reporting the final result, or handing off to 3-D Secure.
 */
package ua.norteren.android.ui.native_p2p;

import java.util.List;

import ua.norteren.android.network.cards.Card;
import ua.norteren.android.network.p2p.P2pResponse;
import ua.norteren.android.ui.base.MvpView;

public interface NativeP2PTransferMvpView extends MvpView {
    void onCardsLoaded(List<Card> cardList);

    void requestOtp(String operationId);

    void onTransferResult(boolean isSuccess);

    void request3dSecure(P2pResponse response);
}
