/*
 * Builds the transfer presenter for injection from a Retrofit provider. get asks the provider for
 * a Retrofit instance and passes it to newInstance, which constructs a new presenter on every
 * call. create only wraps the provider, and the caller picks the type parameter V.
 */
package ua.norteren.android.ui.native_p2p;

import dagger.internal.Factory;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class NativeP2PTransferPresenter_Factory<V extends NativeP2PTransferMvpView> implements Factory<NativeP2PTransferPresenter<V>> {
  private final Provider<Retrofit> mRetrofitProvider;

  public NativeP2PTransferPresenter_Factory(Provider<Retrofit> mRetrofitProvider) {
    this.mRetrofitProvider = mRetrofitProvider;
  }

  @Override
  public NativeP2PTransferPresenter<V> get() {
    return newInstance(mRetrofitProvider.get());
  }

  public static <V extends NativeP2PTransferMvpView> NativeP2PTransferPresenter_Factory<V> create(
          Provider<Retrofit> mRetrofitProvider) {
    return new NativeP2PTransferPresenter_Factory<>(mRetrofitProvider);
  }

  public static <V extends NativeP2PTransferMvpView> NativeP2PTransferPresenter<V> newInstance(
      Retrofit mRetrofit) {
    return new NativeP2PTransferPresenter<>(mRetrofit);
  }
}
