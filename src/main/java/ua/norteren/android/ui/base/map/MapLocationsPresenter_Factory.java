/*
 * Factory that builds MapLocationsPresenter instances. Each get() pulls a Retrofit from the held
 * provider and passes it to newInstance, so every call yields a new presenter. create() wraps a
 * provider in a factory.
 */
package ua.norteren.android.ui.base.map;

import dagger.internal.Factory;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class MapLocationsPresenter_Factory<V extends MapLocationsMvpView> implements Factory<MapLocationsPresenter<V>> {
  private final Provider<Retrofit> mRetrofitProvider;

  public MapLocationsPresenter_Factory(Provider<Retrofit> mRetrofitProvider) {
    this.mRetrofitProvider = mRetrofitProvider;
  }

  @Override
  public MapLocationsPresenter<V> get() {
    return newInstance(mRetrofitProvider.get());
  }

  public static <V extends MapLocationsMvpView> MapLocationsPresenter_Factory<V> create(
      Provider<Retrofit> mRetrofitProvider) {
    return new MapLocationsPresenter_Factory<V>(mRetrofitProvider);
  }

  /**
   * Builds a presenter straight from a Retrofit, with no provider involved.
   */
  public static <V extends MapLocationsMvpView> MapLocationsPresenter<V> newInstance(
      Retrofit mRetrofit) {
    return new MapLocationsPresenter<V>(mRetrofit);
  }
}
