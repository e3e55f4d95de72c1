/*
 * A Dagger factory whose get() builds a new Confirm3dsPresenter from the Retrofit instance the
 * provider supplies at that moment. The static newInstance constructs one directly without a
 * provider.
 */
package ua.norteren.android.ui.main.refuel.secure3d;

import dagger.internal.Factory;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class Confirm3dsPresenter_Factory<V extends Confirm3dsMvpView> implements Factory<Confirm3dsPresenter<V>> {
  private final Provider<Retrofit> mRetrofitProvider;

  public Confirm3dsPresenter_Factory(Provider<Retrofit> mRetrofitProvider) {
    this.mRetrofitProvider = mRetrofitProvider;
  }

  @Override
  public Confirm3dsPresenter<V> get() {
    return newInstance(mRetrofitProvider.get());
  }

  /**
   * The type parameter is inferred at each call site, and the factory holds only the provider.
   */
  public static <V extends Confirm3dsMvpView> Confirm3dsPresenter_Factory<V> create(
      Provider<Retrofit> mRetrofitProvider) {
    return new Confirm3dsPresenter_Factory<>(mRetrofitProvider);
  }

  public static <V extends Confirm3dsMvpView> Confirm3dsPresenter<V> newInstance(
      Retrofit mRetrofit) {
    return new Confirm3dsPresenter<>(mRetrofit);
  }
}
