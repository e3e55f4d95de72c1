/*
 * Assigns the presenter to SecureSetupFragment: injectMembers takes a fresh value from the held
 * provider and writes it straight into the package-visible mPresenter field, which is why that
 * field is not private. The fragment triggers this through its activity component in setupView.
 */
package ua.norteren.android.ui.account.secure;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SecureSetupFragment_MembersInjector implements MembersInjector<SecureSetupFragment> {
  private final Provider<SecureSetupMvpPresenter<SecureSetupMvpView>> mPresenterProvider;

  public SecureSetupFragment_MembersInjector(
      Provider<SecureSetupMvpPresenter<SecureSetupMvpView>> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SecureSetupFragment> create(
      Provider<SecureSetupMvpPresenter<SecureSetupMvpView>> mPresenterProvider) {
    return new SecureSetupFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SecureSetupFragment instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(SecureSetupFragment instance,
      SecureSetupMvpPresenter<SecureSetupMvpView> mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
