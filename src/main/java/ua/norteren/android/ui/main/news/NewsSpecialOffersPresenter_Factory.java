/*
 * Dagger factory that builds a new NewsSpecialOffersPresenter on each get, using Retrofit from its
 * provider.
 */
package ua.norteren.android.ui.main.news;

import dagger.internal.Factory;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class NewsSpecialOffersPresenter_Factory<V extends NewsSpecialOffersMvpView> implements Factory<NewsSpecialOffersPresenter<V>> {
  private final Provider<Retrofit> mRetrofitProvider;

  public NewsSpecialOffersPresenter_Factory(Provider<Retrofit> mRetrofitProvider) {
    this.mRetrofitProvider = mRetrofitProvider;
  }

  @Override
  public NewsSpecialOffersPresenter<V> get() {
    // Retrofit is pulled when get is called, not when the factory is built.
    return newInstance(mRetrofitProvider.get());
  }

  public static <V extends NewsSpecialOffersMvpView> NewsSpecialOffersPresenter_Factory<V> create(Provider<Retrofit> mRetrofitProvider) {
    return new NewsSpecialOffersPresenter_Factory<V>(mRetrofitProvider);
  }

  /**
   * Lets callers that already hold a Retrofit build the presenter without providers.
   */
  public static <V extends NewsSpecialOffersMvpView> NewsSpecialOffersPresenter<V> newInstance(Retrofit mRetrofit) {
    return new NewsSpecialOffersPresenter<V>(mRetrofit);
  }
}
