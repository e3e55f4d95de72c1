/*
 * Presenter that makes no network call of its own: loadAccountInfo reads the cached account and
 * refuel info from the SessionManager singleton. It hands both to the attached view in a single
 * call, and does nothing when no view is attached.
 */
package ua.norteren.android.ui.main.amiccard;

import javax.inject.Inject;

import retrofit2.Retrofit;

import ua.norteren.android.controls.SessionManager;
import ua.norteren.android.ui.base.BasePresenter;

public class AmicCardPresenter<V extends AmicCardMvpView> extends BasePresenter<V> implements AmicCardMvpPresenter<V> {

    @Inject
    public AmicCardPresenter(Retrofit mRetrofit) {
        super(mRetrofit);
    }

    @Override
    public void loadAccountInfo() {
        if (getMvpView() != null) {
            getMvpView().setupAccountInfo(SessionManager.getInstance().getAccountInfo(), SessionManager.getInstance().getRefuelInfo());
        }
    }
}
