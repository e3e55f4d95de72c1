/*
 * Presenter with no behaviour of its own. It only passes the injected Retrofit to BasePresenter.
 */
package ua.norteren.android.ui.main.news;

import javax.inject.Inject;

import retrofit2.Retrofit;

import ua.norteren.android.ui.base.BasePresenter;

public class NewsSpecialOffersPresenter<V extends NewsSpecialOffersMvpView> extends BasePresenter<V> implements NewsSpecialOffersMvpPresenter<V> {

    @Inject
    public NewsSpecialOffersPresenter(Retrofit retrofit) {
        super(retrofit);
    }
}
