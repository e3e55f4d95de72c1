/*
 * Builds BucketPresenter instances for dependency injection. get asks the Retrofit provider for an
 * instance on each call and passes it to newInstance, which calls the constructor, so every get
 * returns a new presenter.
 */
package ua.norteren.android.ui.main.bucket;

import dagger.internal.Factory;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class BucketPresenter_Factory<V extends BucketMvpView> implements Factory<BucketPresenter<V>> {
  private final Provider<Retrofit> mRetrofitProvider;

  public BucketPresenter_Factory(Provider<Retrofit> mRetrofitProvider) {
    this.mRetrofitProvider = mRetrofitProvider;
  }

  @Override
  public BucketPresenter<V> get() {
    return newInstance(mRetrofitProvider.get());
  }

  /**
   * Only wraps the provider; no Retrofit is obtained until get runs.
   */
  public static <V extends BucketMvpView> BucketPresenter_Factory<V> create(
      Provider<Retrofit> mRetrofitProvider) {
    return new BucketPresenter_Factory<V>(mRetrofitProvider);
  }

  public static <V extends BucketMvpView> BucketPresenter<V> newInstance(Retrofit mRetrofit) {
    return new BucketPresenter<V>(mRetrofit);
  }
}
