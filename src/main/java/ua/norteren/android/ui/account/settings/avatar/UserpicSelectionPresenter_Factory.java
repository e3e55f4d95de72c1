/*
 * Builds UserpicSelectionPresenter instances: get() fetches a Retrofit from the held provider and
 * hands it to newInstance, which calls the constructor. Each get() call yields a new presenter.
 * create wraps a provider in a factory typed to the caller's view.
 */
package ua.norteren.android.ui.account.settings.avatar;

import dagger.internal.Factory;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class UserpicSelectionPresenter_Factory<V extends UserpicSelectionMvpView>
    implements Factory<UserpicSelectionPresenter<V>> {
  private final Provider<Retrofit> mRetrofitProvider;

  public UserpicSelectionPresenter_Factory(Provider<Retrofit> mRetrofitProvider) {
    this.mRetrofitProvider = mRetrofitProvider;
  }

  @Override
  public UserpicSelectionPresenter<V> get() {
    return newInstance(mRetrofitProvider.get());
  }

  public static <V extends UserpicSelectionMvpView> UserpicSelectionPresenter_Factory<V> create(
      Provider<Retrofit> mRetrofitProvider) {
    return new UserpicSelectionPresenter_Factory<V>(mRetrofitProvider);
  }

  public static <V extends UserpicSelectionMvpView> UserpicSelectionPresenter<V> newInstance(
      Retrofit mRetrofit) {
    return new UserpicSelectionPresenter<V>(mRetrofit);
  }
}
