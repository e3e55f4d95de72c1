/*
 * Callback contract for a screen that receives the user's loaded card list.
 */
package ua.norteren.android.ui.base.payment;

import java.util.List;

import ua.norteren.android.network.cards.Card;
import ua.norteren.android.ui.base.MvpView;

public interface BaseCardLoadMvpView extends MvpView {
    void showCards(List<Card> data);
}
