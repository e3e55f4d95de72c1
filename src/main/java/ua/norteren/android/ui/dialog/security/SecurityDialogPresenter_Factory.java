/*
 * Dagger factory for the presenter: get() builds a new instance through the Retrofit constructor,
 * then fills the Context field through the members injector. The static newInstance covers only
 * the constructor step.
 */
package ua.norteren.android.ui.dialog.security;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class SecurityDialogPresenter_Factory<V extends SecurityDialogMvpView> implements Factory<SecurityDialogPresenter<V>> {
  private final Provider<Retrofit> mRetrofitProvider;

  private final Provider<Context> mContextProvider;

  public SecurityDialogPresenter_Factory(Provider<Retrofit> mRetrofitProvider,
      Provider<Context> mContextProvider) {
    this.mRetrofitProvider = mRetrofitProvider;
    this.mContextProvider = mContextProvider;
  }

  @Override
  public SecurityDialogPresenter<V> get() {
    // Constructor injection comes first and field injection second, so mContext is still null
    // while the constructor runs.
    SecurityDialogPresenter<V> instance = newInstance(mRetrofitProvider.get());
    SecurityDialogPresenter_MembersInjector.injectMContext(instance, mContextProvider.get());
    return instance;
  }

  public static <V extends SecurityDialogMvpView> SecurityDialogPresenter_Factory<V> create(
      Provider<Retrofit> mRetrofitProvider, Provider<Context> mContextProvider) {
    return new SecurityDialogPresenter_Factory<V>(mRetrofitProvider, mContextProvider);
  }

  public static <V extends SecurityDialogMvpView> SecurityDialogPresenter<V> newInstance(
      Retrofit retrofit) {
    return new SecurityDialogPresenter<V>(retrofit);
  }
}
