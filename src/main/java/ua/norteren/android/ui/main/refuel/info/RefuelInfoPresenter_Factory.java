/*
 * Dagger factory for RefuelInfoPresenter that asks its provider for a Retrofit on every get, so
 * each call builds a new presenter.
 */
package ua.norteren.android.ui.main.refuel.info;

import dagger.internal.Factory;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class RefuelInfoPresenter_Factory<V extends RefuelInfoMvpView> implements Factory<RefuelInfoPresenter<V>> {
    private final Provider<Retrofit> mRetrofitProvider;

    public RefuelInfoPresenter_Factory(Provider<Retrofit> mRetrofitProvider) {
        this.mRetrofitProvider = mRetrofitProvider;
    }

    @Override
    public RefuelInfoPresenter<V> get() {
        return newInstance(mRetrofitProvider.get());
    }

    public static <V extends RefuelInfoMvpView> RefuelInfoPresenter_Factory<V> create(
            Provider<Retrofit> mRetrofitProvider) {
        return new RefuelInfoPresenter_Factory<>(mRetrofitProvider);
    }

    /**
     * Builds straight from a given Retrofit with no provider; get delegates here.
     */
    public static <V extends RefuelInfoMvpView> RefuelInfoPresenter<V> newInstance(
            Retrofit retrofit) {
        return new RefuelInfoPresenter<>(retrofit);
    }
}
