/*
 * Refuel presenter with no behaviour of its own. It only forwards the injected Retrofit to
 * BasePresenter.
 */
package ua.norteren.android.ui.main.refuel;

import javax.inject.Inject;

import retrofit2.Retrofit;

import ua.norteren.android.ui.base.BasePresenter;

public class RefuelPresenter<V extends RefuelMvpView> extends BasePresenter<V> implements RefuelMvpPresenter<V> {

    @Inject
    public RefuelPresenter(Retrofit retrofit) {
        super(retrofit);
    }

}
