/*
 * Supplies a MessagesMvpPresenter<MessagesMvpView> by resolving a MessagesPresenter and letting
 * ActivityModule.provideMessagesPresenter turn it into the requested interface type. The module
 * and the provider are fixed at construction, and each get() call repeats the same
 * resolve-then-provide sequence.
 */
package ua.norteren.android.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ua.norteren.android.ui.messages.MessagesMvpPresenter;
import ua.norteren.android.ui.messages.MessagesMvpView;
import ua.norteren.android.ui.messages.MessagesPresenter;

public final class ActivityModule_ProvideMessagesPresenterFactory implements Factory<MessagesMvpPresenter<MessagesMvpView>> {
  private final ActivityModule module;

  private final Provider<MessagesPresenter<MessagesMvpView>> presenterProvider;

  public ActivityModule_ProvideMessagesPresenterFactory(ActivityModule module,
      Provider<MessagesPresenter<MessagesMvpView>> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public MessagesMvpPresenter<MessagesMvpView> get() {
    // Resolving the presenter before calling the module means the module method always receives a
    // ready object and never sees the provider itself.
    return provideMessagesPresenter(module, presenterProvider.get());
  }

  /**
   * Equivalent to the public constructor; it only wraps construction.
   */
  public static ActivityModule_ProvideMessagesPresenterFactory create(ActivityModule module,
      Provider<MessagesPresenter<MessagesMvpView>> presenterProvider) {
    return new ActivityModule_ProvideMessagesPresenterFactory(module, presenterProvider);
  }

  public static MessagesMvpPresenter<MessagesMvpView> provideMessagesPresenter(
      ActivityModule instance, MessagesPresenter<MessagesMvpView> presenter) {
    // If the module returns null, checkNotNullFromProvides throws NullPointerException rather than
    // passing null on.
    return Preconditions.checkNotNullFromProvides(instance.provideMessagesPresenter(presenter));
  }
}
