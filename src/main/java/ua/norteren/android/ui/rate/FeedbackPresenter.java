/*
 * Sends feedback through the Retrofit API and reports the outcome to the attached view.
 * sendFeedback puts the view into its loading state, builds a FeedbackRequest from the order id,
 * attributes and tip, and posts it with the session token. Both the success path and the error
 * path end with hideLoading followed by onFeedbackResult.
 */
package ua.norteren.android.ui.rate;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

import retrofit2.Retrofit;

import ua.norteren.android.api.AmicAPI;
import ua.norteren.android.controls.SessionManager;
import ua.norteren.android.network.Attribute;
import ua.norteren.android.network.feedback.FeedbackRequest;
import ua.norteren.android.ui.base.BasePresenter;

public class FeedbackPresenter<V extends FeedbackMvpView> extends BasePresenter<V> implements FeedbackMvpPresenter<V> {

    @Inject
    public FeedbackPresenter(Retrofit retrofit) {
        super(retrofit);
    }

    @Override
    public void sendFeedback(String orderId, List<Attribute> attributes, int tip) {
        getMvpView().showLoading();
        FeedbackRequest request = new FeedbackRequest();
        request.setOrderId(orderId);
        request.setAttributes(attributes);
        request.setTips(tip);

        // The request runs on the io scheduler and its result is delivered on the main thread, so
        // the view callbacks run on the UI thread.
        getRetrofit()
                .create(AmicAPI.class)
                .feedbackRequest(SessionManager.getInstance().getToken(), request)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(paymentStatusResponse -> {
                    // The view may have been detached before the response arrives, so it is
                    // checked first. Only a status exactly equal to "SUCCESS" counts as success;
                    // any other status reports false.
                    if (getMvpView() != null) {
                        getMvpView().hideLoading();
                        getMvpView().onFeedbackResult(paymentStatusResponse.getStatus().equals("SUCCESS"));
                    }
                }, this::processError);
    }

    @Override
    public void processError(Throwable throwable) {
        super.processError(throwable);
        if (getMvpView() != null) {
            getMvpView().hideLoading();
            getMvpView().onFeedbackResult(false);
        }
    }
}
