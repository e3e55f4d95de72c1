/*
 * Declares what the bucket screen asks of its presenter: show saved cards, load or cancel bucket
 * details from QR text, pay with a card or a token, and confirm with an OTP.
 */
package ua.norteren.android.ui.main.bucket;

import ua.norteren.android.di.annotations.PerActivity;
import ua.norteren.android.network.cards.Card;
import ua.norteren.android.ui.base.MvpPresenter;

@PerActivity
public interface BucketMvpPresenter<V extends BucketMvpView> extends MvpPresenter<V> {

    void loadCards();

    void loadBucketInfo(String qrCode);

    void cancelBucketLoadInfo();

    void confirmPayment(Card card);

    void confirmPayment(String token);

    void confirmOtp(String otp, final String orderId);
}
