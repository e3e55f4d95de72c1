/*
 * Builds FeedbackPresenter instances for injection. Each get() takes a Retrofit from the provider
 * and constructs a new presenter through newInstance; the static create and newInstance let
 * callers build the factory or a presenter directly.
 */
package ua.norteren.android.ui.rate;

import dagger.internal.Factory;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class FeedbackPresenter_Factory<V extends FeedbackMvpView> implements Factory<FeedbackPresenter<V>> {
  private final Provider<Retrofit> mRetrofitProvider;

  public FeedbackPresenter_Factory(Provider<Retrofit> mRetrofitProvider) {
    this.mRetrofitProvider = mRetrofitProvider;
  }

  @Override
  public FeedbackPresenter<V> get() {
    return newInstance(mRetrofitProvider.get());
  }

  public static <V extends FeedbackMvpView> FeedbackPresenter_Factory<V> create(
      Provider<Retrofit> mRetrofitProvider) {
    return new FeedbackPresenter_Factory<V>(mRetrofitProvider);
  }

  public static <V extends FeedbackMvpView> FeedbackPresenter<V> newInstance(Retrofit retrofit) {
    return new FeedbackPresenter<V>(retrofit);
  }
}
