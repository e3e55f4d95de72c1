/*
 * A Dagger factory whose get() creates a new Confirm3ds2Presenter from the Retrofit instance the
 * provider currently supplies. The static newInstance lets callers build one from a Retrofit value
 * directly.
 */
package ua.norteren.android.ui.main.refuel.thee_ds_two;

import dagger.internal.Factory;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class Confirm3ds2Presenter_Factory<V extends Confirm3ds2MvpView> implements Factory<Confirm3ds2Presenter<V>> {
  private final Provider<Retrofit> retrofitProvider;

  public Confirm3ds2Presenter_Factory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public Confirm3ds2Presenter<V> get() {
    return newInstance(retrofitProvider.get());
  }

  /**
   * The generic view type is fixed by the caller, and the factory stores nothing but the provider.
   */
  public static <V extends Confirm3ds2MvpView> Confirm3ds2Presenter_Factory<V> create(
      Provider<Retrofit> retrofitProvider) {
    return new Confirm3ds2Presenter_Factory<>(retrofitProvider);
  }

  public static <V extends Confirm3ds2MvpView> Confirm3ds2Presenter<V> newInstance(
      Retrofit retrofit) {
    return new Confirm3ds2Presenter<>(retrofit);
  }
}
