/*
 * Loads messages from the SessionManager singleton rather than over the network. It shows loading
 * and then hands the range's list straight back to the view within the same call.
 */
package ua.norteren.android.ui.messages;

import javax.inject.Inject;

import retrofit2.Retrofit;

import ua.norteren.android.controls.SessionManager;
import ua.norteren.android.ui.base.BasePresenter;

public class MessagesPresenter<V extends MessagesMvpView> extends BasePresenter<V>
        implements MessagesMvpPresenter<V> {

    @Inject
    public MessagesPresenter(Retrofit retrofit) {
        super(retrofit);
    }

    @Override
    public void getMessages(long startTime, long endTime) {
        // Loading is shown first, so the view's next state, either the list or nothing-found,
        // replaces it.
        getMvpView().showLoading();
        getMvpView().onMessageLoaded(SessionManager.getInstance().getMessages(startTime, endTime));
    }
}
