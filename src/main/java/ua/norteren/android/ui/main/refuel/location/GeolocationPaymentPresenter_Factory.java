/*
 * Dagger factory for GeolocationPaymentPresenter: get pulls a Retrofit from the provider and
 * builds a presenter, and the static create and newInstance offer the same construction for any
 * view type V.
 */
package ua.norteren.android.ui.main.refuel.location;

import dagger.internal.Factory;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class GeolocationPaymentPresenter_Factory<V extends GeolocationPaymentMvpView>
    implements Factory<GeolocationPaymentPresenter<V>> {
  private final Provider<Retrofit> mRetrofitProvider;

  public GeolocationPaymentPresenter_Factory(Provider<Retrofit> mRetrofitProvider) {
    this.mRetrofitProvider = mRetrofitProvider;
  }

  @Override
  public GeolocationPaymentPresenter<V> get() {
    // Each call constructs a new presenter; this class keeps no instance between calls.
    return newInstance(mRetrofitProvider.get());
  }

  public static <V extends GeolocationPaymentMvpView> GeolocationPaymentPresenter_Factory<V> create(
      Provider<Retrofit> mRetrofitProvider) {
    return new GeolocationPaymentPresenter_Factory<V>(mRetrofitProvider);
  }

  public static <V extends GeolocationPaymentMvpView> GeolocationPaymentPresenter<V> newInstance(Retrofit retrofit) {
    return new GeolocationPaymentPresenter<V>(retrofit);
  }
}
