/*
 * Fetches the advertisement pictures through the API built from the shared Retrofit instance and
 * hands them to the attached view. The network call runs on the io scheduler and its result is
 * delivered on the Android main thread.
 */
package ua.norteren.android.ui.account.login;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import retrofit2.Retrofit;

import ua.norteren.android.api.AmicAPI;
import ua.norteren.android.network.ServerErrorManager;
import ua.norteren.android.ui.base.BasePresenter;

public class AdPresenter<V extends AdMvpView> extends BasePresenter<V> implements AdMvpPresenter<V> {

    @Inject
    public AdPresenter(Retrofit retrofit) {
        super(retrofit);
    }

    @Override
    public void loadAd() {
        // A request already in flight is not cancelled if the view detaches, so each callback
        // checks getMvpView() before touching the view.
        getRetrofit().create(AmicAPI.class)
                .getAd()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    if (getMvpView() != null) {
                        getMvpView().setAd(response.getPictures().getPicture());
                    }
                }, this::processError);
    }

    @Override
    public void processError(Throwable throwable) {
        // Base error handling always runs first; the server-error handling needs an attached view
        // and is skipped otherwise.
        super.processError(throwable);
        if (getMvpView() != null) {
            ServerErrorManager.handleError(getMvpView(), getRetrofit(), throwable);
        }
    }
}
