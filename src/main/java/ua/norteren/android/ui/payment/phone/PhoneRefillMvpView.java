/*
 * Lists the callbacks the presenter uses to drive the refill screen: deliver cards, set the
 * recipient number, report the outcome, supply browser data, and open 3-D Secure confirmation.
 */
package ua.norteren.android.ui.payment.phone;

import java.util.List;

import ua.norteren.android.model.common.BrowserParams;
import ua.norteren.android.network.cards.Card;
import ua.norteren.android.network.payment.Confirm3dsRequest;
import ua.norteren.android.ui.base.MvpView;

public interface PhoneRefillMvpView extends MvpView {
    void onCardsLoaded(List<Card> cardList);
    void setPhoneNumber(String number);
    void onPhoneRefillComplete(boolean isSuccess);
    BrowserParams getBrowserParams();
    void open3DSConfirm(String redirectUrl, String mp3Url, Confirm3dsRequest initRequest);
}
