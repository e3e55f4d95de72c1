/*
 * Assigns the presenter to UserpicSelectionFragment: injectMembers takes a value from the held
 * provider and writes it into the package-visible mPresenter field, which must not be private for
 * this to compile. The fragment triggers this through its activity component in setupView before
 * calling onAttach.
 */
package ua.norteren.android.ui.account.settings.avatar;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UserpicSelectionFragment_MembersInjector implements MembersInjector<UserpicSelectionFragment> {
  private final Provider<UserpicSelectionMvpPresenter<UserpicSelectionMvpView>> mPresenterProvider;

  public UserpicSelectionFragment_MembersInjector(
      Provider<UserpicSelectionMvpPresenter<UserpicSelectionMvpView>> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<UserpicSelectionFragment> create(
      Provider<UserpicSelectionMvpPresenter<UserpicSelectionMvpView>> mPresenterProvider) {
    return new UserpicSelectionFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(UserpicSelectionFragment instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(UserpicSelectionFragment instance,
      UserpicSelectionMvpPresenter<UserpicSelectionMvpView> mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
