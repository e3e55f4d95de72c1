/*
 * Builds SignUpPresenter instances for injection, taking the Retrofit dependency from a provider.
 */
package ua.norteren.android.ui.account.registration;

import dagger.internal.Factory;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class SignUpPresenter_Factory<V extends SignUpMvpView> implements Factory<SignUpPresenter<V>> {
  private final Provider<Retrofit> mRetrofitProvider;

  public SignUpPresenter_Factory(Provider<Retrofit> mRetrofitProvider) {
    this.mRetrofitProvider = mRetrofitProvider;
  }

  @Override
  public SignUpPresenter<V> get() {
    // Creates a new presenter and asks the provider for a Retrofit instance on every call.
    return newInstance(mRetrofitProvider.get());
  }

  public static <V extends SignUpMvpView> SignUpPresenter_Factory<V> create(
      Provider<Retrofit> mRetrofitProvider) {
    return new SignUpPresenter_Factory<V>(mRetrofitProvider);
  }

  /**
   * Builds a presenter directly from a given Retrofit, with no provider involved.
   */
  public static <V extends SignUpMvpView> SignUpPresenter<V> newInstance(Retrofit mRetrofit) {
    return new SignUpPresenter<V>(mRetrofit);
  }
}
