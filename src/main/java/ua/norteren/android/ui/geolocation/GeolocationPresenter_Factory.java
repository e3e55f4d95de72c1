/*
 * Dagger factory that builds GeolocationPresenter from a Retrofit provider. get builds a new
 * presenter on each call, and newInstance exposes the same constructor call.
 */
package ua.norteren.android.ui.geolocation;

import dagger.internal.Factory;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class GeolocationPresenter_Factory<V extends GeolocationMvpView> implements Factory<GeolocationPresenter<V>> {
  /**
   * Read once per get call.
   */
  private final Provider<Retrofit> mRetrofitProvider;

  public GeolocationPresenter_Factory(Provider<Retrofit> mRetrofitProvider) {
    this.mRetrofitProvider = mRetrofitProvider;
  }

  @Override
  public GeolocationPresenter<V> get() {
    // Returns a new presenter each time, with no caching here.
    return newInstance(mRetrofitProvider.get());
  }

  public static <V extends GeolocationMvpView> GeolocationPresenter_Factory<V> create(
      Provider<Retrofit> mRetrofitProvider) {
    return new GeolocationPresenter_Factory<V>(mRetrofitProvider);
  }

  /**
   * Direct constructor call used by get, so both paths build the presenter the same way.
   */
  public static <V extends GeolocationMvpView> GeolocationPresenter<V> newInstance(
      Retrofit mRetrofit) {
    return new GeolocationPresenter<V>(mRetrofit);
  }
}
