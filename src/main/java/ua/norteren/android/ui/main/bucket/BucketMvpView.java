/*
 * Declares the callbacks the bucket presenter drives on its screen: cards and bucket contents,
 * bucket loading state and failure, and, after a payment attempt, the outcome or a request for a
 * 3-D Secure step or an OTP.
 */
package ua.norteren.android.ui.main.bucket;

import java.util.List;

import ua.norteren.android.model.common.BrowserParams;
import ua.norteren.android.network.bucket.BucketGoods;
import ua.norteren.android.network.cards.Card;
import ua.norteren.android.network.refuel.PaymentResponse;
import ua.norteren.android.ui.base.MvpView;

public interface BucketMvpView extends MvpView {

    void onCardsLoaded(List<Card> list);

    BrowserParams getBrowserParams();

    /**
     * The sum comes in as a string in cents, passed on unchanged from the server response.
     */
    void onBucketInfoLoaded(String bucketId, List<BucketGoods> list, String bucketSumInCents);

    void showBucketInfoLoading();

    void onBucketInfoLoadingError();

    void request3dSecure(PaymentResponse response);

    void onPaymentResult(boolean result);

    /**
     * errorCode carries the message key the presenter gets from ServerErrorManager.parseErrorKey.
     */
    void onPaymentResult(boolean result, String errorCode);

    void open3DSConfirm(String orderId, String ascUrl, String termUrl, String payerCard, Boolean masterPass);

    void requestOtp(String orderId);
}
