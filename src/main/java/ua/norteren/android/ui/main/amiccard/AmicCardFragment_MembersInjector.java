/*
 * Sets the fragment's presenter field for Dagger. Each injectMembers call takes a value from the
 * presenter Provider and hands it to the static injectMPresenter, which writes the package-private
 * mPresenter field directly. The fragment's setupView relies on this having run before it calls
 * onAttach.
 */
package ua.norteren.android.ui.main.amiccard;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AmicCardFragment_MembersInjector implements MembersInjector<AmicCardFragment> {
  private final Provider<AmicCardMvpPresenter<AmicCardMvpView>> mPresenterProvider;

  public AmicCardFragment_MembersInjector(
      Provider<AmicCardMvpPresenter<AmicCardMvpView>> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<AmicCardFragment> create(
      Provider<AmicCardMvpPresenter<AmicCardMvpView>> mPresenterProvider) {
    return new AmicCardFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(AmicCardFragment instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(AmicCardFragment instance,
      AmicCardMvpPresenter<AmicCardMvpView> mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
