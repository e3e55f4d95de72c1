/*
 * Dagger factory for the userpic-selection presenter, exposed under its MVP presenter interface.
 * The path through get() is fixed. The provider yields the concrete presenter first,
 * ActivityModule.provideUserpicSelectionPresenter then receives it, and get() returns the result
 * only if it is non-null.
 */
package ua.norteren.android.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ua.norteren.android.ui.account.settings.avatar.UserpicSelectionMvpPresenter;
import ua.norteren.android.ui.account.settings.avatar.UserpicSelectionMvpView;
import ua.norteren.android.ui.account.settings.avatar.UserpicSelectionPresenter;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ActivityModule_ProvideUserpicSelectionPresenterFactory implements Factory<UserpicSelectionMvpPresenter<UserpicSelectionMvpView>> {
  private final ActivityModule module;

  // A provider is held instead of a presenter so that no presenter is created until get() is
  // invoked.
  private final Provider<UserpicSelectionPresenter<UserpicSelectionMvpView>> presenterProvider;

  public ActivityModule_ProvideUserpicSelectionPresenterFactory(ActivityModule module,
      Provider<UserpicSelectionPresenter<UserpicSelectionMvpView>> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public UserpicSelectionMvpPresenter<UserpicSelectionMvpView> get() {
    return provideUserpicSelectionPresenter(module, presenterProvider.get());
  }

  public static ActivityModule_ProvideUserpicSelectionPresenterFactory create(ActivityModule module,
      Provider<UserpicSelectionPresenter<UserpicSelectionMvpView>> presenterProvider) {
    // Does the same as the constructor. Neither checks the module or provider here, so a null
    // argument surfaces only when get() runs.
    return new ActivityModule_ProvideUserpicSelectionPresenterFactory(module, presenterProvider);
  }

  public static UserpicSelectionMvpPresenter<UserpicSelectionMvpView> provideUserpicSelectionPresenter(
      ActivityModule instance, UserpicSelectionPresenter<UserpicSelectionMvpView> presenter) {
    return Preconditions.checkNotNullFromProvides(instance.provideUserpicSelectionPresenter(presenter));
  }
}
