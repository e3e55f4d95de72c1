/*
 * Dagger factory creating a fresh RefuelPresenter on every get, from the Retrofit its provider
 * supplies.
 */
package ua.norteren.android.ui.main.refuel;

import dagger.internal.Factory;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class RefuelPresenter_Factory<V extends RefuelMvpView> implements Factory<RefuelPresenter<V>> {
  private final Provider<Retrofit> mRetrofitProvider;

  public RefuelPresenter_Factory(Provider<Retrofit> mRetrofitProvider) {
    this.mRetrofitProvider = mRetrofitProvider;
  }

  @Override
  public RefuelPresenter<V> get() {
    return newInstance(mRetrofitProvider.get());
  }

  public static <V extends RefuelMvpView> RefuelPresenter_Factory<V> create(
      Provider<Retrofit> mRetrofitProvider) {
    return new RefuelPresenter_Factory<V>(mRetrofitProvider);
  }

  /**
   * Static entry point for building the presenter directly from an existing Retrofit.
   */
  public static <V extends RefuelMvpView> RefuelPresenter<V> newInstance(Retrofit mRetrofit) {
    return new RefuelPresenter<V>(mRetrofit);
  }
}
