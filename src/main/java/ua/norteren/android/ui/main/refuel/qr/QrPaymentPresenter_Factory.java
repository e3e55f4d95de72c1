/*
 * Dagger factory for QrPaymentPresenter: get takes a Retrofit from the provider and builds a new
 * presenter each time, and the static create and newInstance expose the same steps without an
 * instance.
 */
package ua.norteren.android.ui.main.refuel.qr;

import dagger.internal.Factory;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class QrPaymentPresenter_Factory<V extends QrPaymentMvpView>
    implements Factory<QrPaymentPresenter<V>> {
  private final Provider<Retrofit> mRetrofitProvider;

  public QrPaymentPresenter_Factory(Provider<Retrofit> mRetrofitProvider) {
    this.mRetrofitProvider = mRetrofitProvider;
  }

  @Override
  public QrPaymentPresenter<V> get() {
    // No presenter is cached here, so every get call yields a separate instance.
    return newInstance(mRetrofitProvider.get());
  }

  public static <V extends QrPaymentMvpView> QrPaymentPresenter_Factory<V> create(
      Provider<Retrofit> mRetrofitProvider) {
    return new QrPaymentPresenter_Factory<V>(mRetrofitProvider);
  }

  public static <V extends QrPaymentMvpView> QrPaymentPresenter<V> newInstance(Retrofit retrofit) {
    return new QrPaymentPresenter<V>(retrofit);
  }
}
