/*
 * Builds CardsPresenter instances for Dagger: get() takes a Retrofit from the provider and passes
 * it to the constructor through newInstance, giving a new presenter on each call; create wraps a
 * provider into a factory.
 */
package ua.norteren.android.ui.cards;

import dagger.internal.Factory;

import javax.inject.Provider;

import retrofit2.Retrofit;

@SuppressWarnings("KotlinInternalInJava")
public final class CardsPresenter_Factory<V extends CardsMvpView> implements Factory<CardsPresenter<V>> {
  private final Provider<Retrofit> mRetrofitProvider;

  public CardsPresenter_Factory(Provider<Retrofit> mRetrofitProvider) {
    this.mRetrofitProvider = mRetrofitProvider;
  }

  @Override
  public CardsPresenter<V> get() {
    return newInstance(mRetrofitProvider.get());
  }

  public static <V extends CardsMvpView> CardsPresenter_Factory<V> create(
      Provider<Retrofit> mRetrofitProvider) {
    return new CardsPresenter_Factory<>(mRetrofitProvider);
  }

  public static <V extends CardsMvpView> CardsPresenter<V> newInstance(Retrofit mRetrofit) {
    return new CardsPresenter<>(mRetrofit);
  }
}
