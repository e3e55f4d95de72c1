/*
 * Builds HomePresenter instances, taking a Retrofit from the provider each time get is called.
 */
package ua.norteren.android.ui.main.home;

import dagger.internal.Factory;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class HomePresenter_Factory<V extends HomeMvpView> implements Factory<HomePresenter<V>>
{
  private final Provider<Retrofit> mRetrofitProvider;

  public HomePresenter_Factory(Provider<Retrofit> mRetrofitProvider)
  {
    this.mRetrofitProvider = mRetrofitProvider;
  }

  @Override
  public HomePresenter<V> get() {
    // Each call builds a new presenter; sharing one comes only from the scope of whatever wraps
    // this factory.
    return newInstance(mRetrofitProvider.get());
  }

  public static <V extends HomeMvpView> HomePresenter_Factory<V> create(
      Provider<Retrofit> mRetrofitProvider) {
    return new HomePresenter_Factory<>(mRetrofitProvider);
  }

  /**
   * Lets callers that already hold a Retrofit build a presenter without a Provider.
   */
  public static <V extends HomeMvpView> HomePresenter<V> newInstance(Retrofit mRetrofit) {
    return new HomePresenter<>(mRetrofit);
  }
}
