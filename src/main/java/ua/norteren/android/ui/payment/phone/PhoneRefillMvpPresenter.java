/*
 * Lists what the refill screen asks of its presenter: load cards, read a picked contact's number,
 * and refill with a card alias or a Google Pay token.
 */
package ua.norteren.android.ui.payment.phone;

import android.net.Uri;

import ua.norteren.android.di.annotations.PerActivity;
import ua.norteren.android.ui.base.MvpPresenter;

@PerActivity
public interface PhoneRefillMvpPresenter<V extends PhoneRefillMvpView> extends MvpPresenter<V> {
    void loadCards();
    void parseContact(Uri contactUri);
    void refillPhone(String recipient, String amount, String selectedCardTokenUUID);
    void refillPhoneWithGooglePay(String recipient, String amount, String encodeToString);
}
