/*
 * A Dagger members injector that sets MessagesFragment's package-private mPresenter field. Each
 * injectMembers call pulls a value from the provider and passes it to the static injectMPresenter,
 * which writes the field directly.
 */
package ua.norteren.android.ui.messages;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MessagesFragment_MembersInjector implements MembersInjector<MessagesFragment> {
  private final Provider<MessagesMvpPresenter<MessagesMvpView>> mPresenterProvider;

  public MessagesFragment_MembersInjector(
      Provider<MessagesMvpPresenter<MessagesMvpView>> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<MessagesFragment> create(
      Provider<MessagesMvpPresenter<MessagesMvpView>> mPresenterProvider) {
    return new MessagesFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(MessagesFragment instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(MessagesFragment instance,
      MessagesMvpPresenter<MessagesMvpView> mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
