/*
 * Builds SecureSetupPresenter instances: get() pulls a Retrofit from the held provider and passes
 * it to newInstance, which calls the constructor. Each get() call therefore returns a new
 * presenter. create wraps a provider in a factory for a chosen view type.
 */
package ua.norteren.android.ui.account.secure;

import dagger.internal.Factory;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class SecureSetupPresenter_Factory<V extends SecureSetupMvpView> implements Factory<SecureSetupPresenter<V>> {
  private final Provider<Retrofit> mRetrofitProvider;

  public SecureSetupPresenter_Factory(Provider<Retrofit> mRetrofitProvider) {
    this.mRetrofitProvider = mRetrofitProvider;
  }

  @Override
  public SecureSetupPresenter<V> get() {
    return newInstance(mRetrofitProvider.get());
  }

  public static <V extends SecureSetupMvpView> SecureSetupPresenter_Factory<V> create(
      Provider<Retrofit> mRetrofitProvider) {
    return new SecureSetupPresenter_Factory<V>(mRetrofitProvider);
  }

  public static <V extends SecureSetupMvpView> SecureSetupPresenter<V> newInstance(
      Retrofit mRetrofit) {
    return new SecureSetupPresenter<V>(mRetrofit);
  }
}
