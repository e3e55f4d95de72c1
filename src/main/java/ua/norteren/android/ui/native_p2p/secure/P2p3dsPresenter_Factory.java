/*
 * Builds P2p3dsPresenter instances for dependency injection. get takes a Retrofit from the
 * provider and creates a new presenter on every call, so any reuse comes from the component around
 * this factory. newInstance builds one straight from a Retrofit.
 */
package ua.norteren.android.ui.native_p2p.secure;

import dagger.internal.Factory;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class P2p3dsPresenter_Factory<V extends P2p3dsMvpView> implements Factory<P2p3dsPresenter<V>> {
  private final Provider<Retrofit> mRetrofitProvider;

  public P2p3dsPresenter_Factory(Provider<Retrofit> mRetrofitProvider) {
    this.mRetrofitProvider = mRetrofitProvider;
  }

  @Override
  public P2p3dsPresenter<V> get() {
    return newInstance(mRetrofitProvider.get());
  }

  public static <V extends P2p3dsMvpView> P2p3dsPresenter_Factory<V> create(
      Provider<Retrofit> mRetrofitProvider) {
    return new P2p3dsPresenter_Factory<V>(mRetrofitProvider);
  }

  /**
   * Takes the same Retrofit the presenter would otherwise get from the provider.
   */
  public static <V extends P2p3dsMvpView> P2p3dsPresenter<V> newInstance(Retrofit __retrofit) {
    return new P2p3dsPresenter<V>(__retrofit);
  }
}
