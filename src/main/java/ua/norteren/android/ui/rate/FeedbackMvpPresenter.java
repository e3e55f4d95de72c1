/*
 * Presenter contract for the feedback screen: a single call sends an order's rate attributes and
 * tip amount.
 */
package ua.norteren.android.ui.rate;

import java.util.List;

import ua.norteren.android.di.annotations.PerActivity;
import ua.norteren.android.network.Attribute;
import ua.norteren.android.ui.base.MvpPresenter;

@PerActivity
public interface FeedbackMvpPresenter<V extends FeedbackMvpView> extends MvpPresenter<V> {
    void sendFeedback(String orderId, List<Attribute> attributes, int tip);
}
