/*
 * Dagger members injector for the dialog fragment: it keeps a presenter provider and, on
 * injectMembers, takes a presenter from it and writes it into the fragment's mPresenter field.
 */
package ua.norteren.android.ui.dialog.security;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SecurityDialogFragment_MembersInjector implements MembersInjector<SecurityDialogFragment> {
  private final Provider<SecurityDialogMvpPresenter<SecurityDialogMvpView>> mPresenterProvider;

  public SecurityDialogFragment_MembersInjector(
      Provider<SecurityDialogMvpPresenter<SecurityDialogMvpView>> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SecurityDialogFragment> create(
      Provider<SecurityDialogMvpPresenter<SecurityDialogMvpView>> mPresenterProvider) {
    return new SecurityDialogFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SecurityDialogFragment instance) {
    // Each call asks the provider again; whether the same presenter comes back depends on how the
    // provider is scoped.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(SecurityDialogFragment instance,
      SecurityDialogMvpPresenter<SecurityDialogMvpView> mPresenter) {
    // A direct field write, which works only because mPresenter is not private and lives in the
    // same package.
    instance.mPresenter = mPresenter;
  }
}
