/*
 * Dagger factory that builds a P2PTransferPresenter from a Retrofit provider.
 */
package ua.norteren.android.ui.p2p;

import dagger.internal.Factory;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class P2PTransferPresenter_Factory<V extends P2PTransferMvpView>
    implements Factory<P2PTransferPresenter<V>> {
  private final Provider<Retrofit> mRetrofitProvider;

  public P2PTransferPresenter_Factory(Provider<Retrofit> mRetrofitProvider) {
    this.mRetrofitProvider = mRetrofitProvider;
  }

  @Override
  public P2PTransferPresenter<V> get() {
    // A Retrofit is taken from the provider on every call, and a new presenter is built each time.
    return newInstance(mRetrofitProvider.get());
  }

  public static <V extends P2PTransferMvpView> P2PTransferPresenter_Factory<V> create(
      Provider<Retrofit> mRetrofitProvider) {
    return new P2PTransferPresenter_Factory<V>(mRetrofitProvider);
  }

  /**
   * newInstance bypasses the provider, so a caller that already holds a Retrofit can build the
   * presenter directly.
   */
  public static <V extends P2PTransferMvpView> P2PTransferPresenter<V> newInstance(
      Retrofit retrofit) {
    return new P2PTransferPresenter<V>(retrofit);
  }
}
