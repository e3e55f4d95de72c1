/*
 * Assigns the sign-up fragment's presenter field from a provider when the fragment is injected.
 */
package ua.norteren.android.ui.account.registration;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SignUpFragment_MembersInjector implements MembersInjector<SignUpFragment> {
  private final Provider<SignUpMvpPresenter<SignUpMvpView>> mPresenterProvider;

  public SignUpFragment_MembersInjector(
      Provider<SignUpMvpPresenter<SignUpMvpView>> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SignUpFragment> create(
      Provider<SignUpMvpPresenter<SignUpMvpView>> mPresenterProvider) {
    return new SignUpFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SignUpFragment instance) {
    // Asks the provider for a presenter on every injection and assigns it without any null check.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  /**
   * Direct field assignment, possible only because mPresenter is package-private and this class
   * shares its package.
   */
  public static void injectMPresenter(SignUpFragment instance,
      SignUpMvpPresenter<SignUpMvpView> mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
