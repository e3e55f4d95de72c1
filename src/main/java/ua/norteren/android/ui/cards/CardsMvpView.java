/*
 * Declares the callbacks the cards presenter makes into its screen: URL-check and delete results,
 * opening a page, the blocked-account notice, and the card list.
 */
package ua.norteren.android.ui.cards;

import java.util.List;

import ua.norteren.android.network.cards.Card;
import ua.norteren.android.ui.base.payment.BaseCardLoadMvpView;

public interface CardsMvpView extends BaseCardLoadMvpView {

    void onUrlCheck(boolean isSuccess, boolean isRegistration);
    void onCardDelete(boolean isSuccess);
    void openUrl(String url);
    void onMasterpassAccountBlocked();
    void setupRegistration();

    @Override
    void showCards(List<Card> cardsList);

}
