/*
 * Declares what the cards screen asks of its presenter: loading, adding and deleting cards,
 * checking WebView URLs, and Masterpass registration.
 */
package ua.norteren.android.ui.cards;

import ua.norteren.android.di.annotations.PerActivity;
import ua.norteren.android.ui.base.MvpPresenter;
import ua.norteren.android.ui.base.MvpView;

@PerActivity
public interface CardsMvpPresenter<V extends MvpView> extends MvpPresenter<V> {

    // Cards
    void getCardList();
    void addNewCard();
    void checkUrl(String url);
    void deleteCard(String cardId);

    // Masterpass
    void registerMasterpass();
}
