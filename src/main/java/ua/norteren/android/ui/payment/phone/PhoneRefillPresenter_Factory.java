/*
 * Builds phone refill presenters. get() takes a Retrofit instance from the provider and passes it
 * to newInstance, which calls the presenter constructor, so each get() gives a new presenter.
 * create() only wraps the provider.
 */
package ua.norteren.android.ui.payment.phone;

import dagger.internal.Factory;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class PhoneRefillPresenter_Factory<V extends PhoneRefillMvpView> implements Factory<PhoneRefillPresenter<V>> {
  private final Provider<Retrofit> mRetrofitProvider;

  public PhoneRefillPresenter_Factory(Provider<Retrofit> mRetrofitProvider) {
    this.mRetrofitProvider = mRetrofitProvider;
  }

  @Override
  public PhoneRefillPresenter<V> get() {
    return newInstance(mRetrofitProvider.get());
  }

  public static <V extends PhoneRefillMvpView> PhoneRefillPresenter_Factory<V> create(
      Provider<Retrofit> mRetrofitProvider) {
    return new PhoneRefillPresenter_Factory<V>(mRetrofitProvider);
  }

  public static <V extends PhoneRefillMvpView> PhoneRefillPresenter<V> newInstance(
      Retrofit retrofit) {
    return new PhoneRefillPresenter<V>(retrofit);
  }
}
