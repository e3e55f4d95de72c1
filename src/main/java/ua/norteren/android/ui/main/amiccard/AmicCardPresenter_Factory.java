/*
 * Builds card presenters for Dagger. Each get() call takes a Retrofit from its provider and
 * constructs a new AmicCardPresenter, so this factory keeps no instance itself. The static create
 * and newInstance methods offer the same construction without an instance of the factory.
 */
package ua.norteren.android.ui.main.amiccard;

import dagger.internal.Factory;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class AmicCardPresenter_Factory<V extends AmicCardMvpView> implements Factory<AmicCardPresenter<V>> {
  private final Provider<Retrofit> mRetrofitProvider;

  public AmicCardPresenter_Factory(Provider<Retrofit> mRetrofitProvider) {
    this.mRetrofitProvider = mRetrofitProvider;
  }

  @Override
  public AmicCardPresenter<V> get() {
    return newInstance(mRetrofitProvider.get());
  }

  public static <V extends AmicCardMvpView> AmicCardPresenter_Factory<V> create(
      Provider<Retrofit> mRetrofitProvider) {
    return new AmicCardPresenter_Factory<V>(mRetrofitProvider);
  }

  public static <V extends AmicCardMvpView> AmicCardPresenter<V> newInstance(Retrofit mRetrofit) {
    return new AmicCardPresenter<V>(mRetrofit);
  }
}
