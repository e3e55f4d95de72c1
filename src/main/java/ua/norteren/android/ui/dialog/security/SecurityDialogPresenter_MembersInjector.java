/*
 * Dagger members injector that writes a provided Context into the presenter's mContext field. The
 * factory calls the static injectMContext right after construction, and injectMembers applies the
 * same write to an existing instance.
 */
package ua.norteren.android.ui.dialog.security;

import android.content.Context;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SecurityDialogPresenter_MembersInjector<V extends SecurityDialogMvpView> implements MembersInjector<SecurityDialogPresenter<V>> {
  private final Provider<Context> mContextProvider;

  public SecurityDialogPresenter_MembersInjector(Provider<Context> mContextProvider) {
    this.mContextProvider = mContextProvider;
  }

  public static <V extends SecurityDialogMvpView> MembersInjector<SecurityDialogPresenter<V>> create(
      Provider<Context> mContextProvider) {
    return new SecurityDialogPresenter_MembersInjector<V>(mContextProvider);
  }

  @Override
  public void injectMembers(SecurityDialogPresenter<V> instance) {
    injectMContext(instance, mContextProvider.get());
  }

  public static <V extends SecurityDialogMvpView> void injectMContext(
      SecurityDialogPresenter<V> instance, Context mContext) {
    // A direct field write, so mContext must stay package-visible for this to compile.
    instance.mContext = mContext;
  }
}
