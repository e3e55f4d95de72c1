/*
 * Dagger factory that builds an OperationsPresenter from a Retrofit provider.
 */
package ua.norteren.android.ui.operations;

import dagger.internal.Factory;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class OperationsPresenter_Factory<V extends OperationsMvpView>
    implements Factory<OperationsPresenter<V>> {
  private final Provider<Retrofit> mRetrofitProvider;

  public OperationsPresenter_Factory(Provider<Retrofit> mRetrofitProvider) {
    this.mRetrofitProvider = mRetrofitProvider;
  }

  @Override
  public OperationsPresenter<V> get() {
    // Takes a Retrofit from the provider on each call, so every get returns a new presenter.
    return newInstance(mRetrofitProvider.get());
  }

  /**
   * create only wraps the provider; nothing is fetched until get is called.
   */
  public static <V extends OperationsMvpView> OperationsPresenter_Factory<V> create(
      Provider<Retrofit> mRetrofitProvider) {
    return new OperationsPresenter_Factory<V>(mRetrofitProvider);
  }

  public static <V extends OperationsMvpView> OperationsPresenter<V> newInstance(Retrofit retrofit) {
    return new OperationsPresenter<V>(retrofit);
  }
}
