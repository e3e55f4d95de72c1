/*
 * Builds AdPresenter instances for injection, taking the Retrofit dependency from a provider at
 * creation time.
 */
package ua.norteren.android.ui.account.login;

import dagger.internal.Factory;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class AdPresenter_Factory<V extends AdMvpView> implements Factory<AdPresenter<V>> {
  private final Provider<Retrofit> mRetrofitProvider;

  public AdPresenter_Factory(Provider<Retrofit> mRetrofitProvider) {
    this.mRetrofitProvider = mRetrofitProvider;
  }

  @Override
  public AdPresenter<V> get() {
    // Each call creates a new presenter and asks the provider for a Retrofit instance on every
    // call.
    return newInstance(mRetrofitProvider.get());
  }

  public static <V extends AdMvpView> AdPresenter_Factory<V> create(
      Provider<Retrofit> mRetrofitProvider) {
    return new AdPresenter_Factory<V>(mRetrofitProvider);
  }

  /**
   * Builds a presenter directly from a ready Retrofit, with no provider involved.
   */
  public static <V extends AdMvpView> AdPresenter<V> newInstance(Retrofit mRetrofit) {
    return new AdPresenter<V>(mRetrofit);
  }
}
