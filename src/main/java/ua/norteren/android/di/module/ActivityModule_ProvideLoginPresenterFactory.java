/*
 * Supplies an AdMvpPresenter<AdMvpView> by taking an AdPresenter from its provider and passing it
 * through ActivityModule.provideLoginPresenter. Callers can use get() on an instance made by
 * create, or call the static provideLoginPresenter directly with an already resolved AdPresenter.
 */
package ua.norteren.android.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ua.norteren.android.ui.account.login.AdMvpPresenter;
import ua.norteren.android.ui.account.login.AdMvpView;
import ua.norteren.android.ui.account.login.AdPresenter;

public final class ActivityModule_ProvideLoginPresenterFactory implements Factory<AdMvpPresenter<AdMvpView>> {
  private final ActivityModule module;

  private final Provider<AdPresenter<AdMvpView>> presenterProvider;

  public ActivityModule_ProvideLoginPresenterFactory(ActivityModule module,
      Provider<AdPresenter<AdMvpView>> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public AdMvpPresenter<AdMvpView> get() {
    // The AdPresenter is resolved first and the module is called second, so any failure inside the
    // provider surfaces here before the module method is reached.
    return provideLoginPresenter(module, presenterProvider.get());
  }

  public static ActivityModule_ProvideLoginPresenterFactory create(ActivityModule module,
      Provider<AdPresenter<AdMvpView>> presenterProvider) {
    return new ActivityModule_ProvideLoginPresenterFactory(module, presenterProvider);
  }

  public static AdMvpPresenter<AdMvpView> provideLoginPresenter(ActivityModule instance,
      AdPresenter<AdMvpView> presenter) {
    // A null result from the module method is turned into a NullPointerException here instead of
    // being returned.
    return Preconditions.checkNotNullFromProvides(instance.provideLoginPresenter(presenter));
  }
}
