package ua.norteren.android.ui.messages;

import dagger.internal.Factory;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * A Dagger factory whose get() builds a new MessagesPresenter from the provider's current
 * Retrofit. The static newInstance constructs one directly from a given Retrofit instance.
 */
public final class MessagesPresenter_Factory<V extends MessagesMvpView> implements Factory<MessagesPresenter<V>> {
  private final Provider<Retrofit> mRetrofitProvider;

  public MessagesPresenter_Factory(Provider<Retrofit> mRetrofitProvider) {
    this.mRetrofitProvider = mRetrofitProvider;
  }

  @Override
  public MessagesPresenter<V> get() {
    return newInstance(mRetrofitProvider.get());
  }

  public static <V extends MessagesMvpView> MessagesPresenter_Factory<V> create(
      Provider<Retrofit> mRetrofitProvider) {
    return new MessagesPresenter_Factory<>(mRetrofitProvider);
  }

  public static <V extends MessagesMvpView> MessagesPresenter<V> newInstance(Retrofit mRetrofit) {
    return new MessagesPresenter<>(mRetrofit);
  }
}
