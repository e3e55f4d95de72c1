/*
 * Assigns the login fragment's presenter field from a provider when the fragment asks to be
 * injected.
 */
package ua.norteren.android.ui.account.login;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoginFragment_MembersInjector implements MembersInjector<LoginFragment> {
  private final Provider<AdMvpPresenter<AdMvpView>> mPresenterProvider;

  public LoginFragment_MembersInjector(Provider<AdMvpPresenter<AdMvpView>> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<LoginFragment> create(
      Provider<AdMvpPresenter<AdMvpView>> mPresenterProvider) {
    return new LoginFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(LoginFragment instance) {
    // Takes a presenter from the provider on each call and writes it straight into the fragment.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  /**
   * Writes the field directly, which works only because mPresenter is not private and this class
   * is in the same package.
   */
  public static void injectMPresenter(LoginFragment instance,
      AdMvpPresenter<AdMvpView> mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
