/*
 * Provides the user-info presenter as its interface type. The factory holds only the module and a
 * provider of the concrete presenter. Each get() call fetches a presenter, lets the module method
 * return it as the interface type, and rejects a null result with a NullPointerException.
 */
package ua.norteren.android.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ua.norteren.android.ui.account.settings.info.UserInfoMvpPresenter;
import ua.norteren.android.ui.account.settings.info.UserInfoMvpView;
import ua.norteren.android.ui.account.settings.info.UserInfoPresenter;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ActivityModule_ProvideUserInfoPresenterFactory implements Factory<UserInfoMvpPresenter<UserInfoMvpView>> {
  private final ActivityModule module;

  // Supplies the concrete presenter; whether get() returns a new or shared instance is decided by
  // this provider, not by the factory.
  private final Provider<UserInfoPresenter<UserInfoMvpView>> presenterProvider;

  public ActivityModule_ProvideUserInfoPresenterFactory(ActivityModule module,
      Provider<UserInfoPresenter<UserInfoMvpView>> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public UserInfoMvpPresenter<UserInfoMvpView> get() {
    return provideUserInfoPresenter(module, presenterProvider.get());
  }

  public static ActivityModule_ProvideUserInfoPresenterFactory create(ActivityModule module,
      Provider<UserInfoPresenter<UserInfoMvpView>> presenterProvider) {
    return new ActivityModule_ProvideUserInfoPresenterFactory(module, presenterProvider);
  }

  public static UserInfoMvpPresenter<UserInfoMvpView> provideUserInfoPresenter(
      ActivityModule instance, UserInfoPresenter<UserInfoMvpView> presenter) {
    return Preconditions.checkNotNullFromProvides(instance.provideUserInfoPresenter(presenter));
  }
}
