/*
 * Supplies a HomeMvpPresenter<HomeMvpView> on request by taking a HomePresenter from its provider
 * and handing it to ActivityModule.provideHomePresenter. The instance get() and the static
 * provideHomePresenter share one path, so the null check is applied the same way whichever entry
 * point a caller uses.
 */
package ua.norteren.android.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ua.norteren.android.ui.main.home.HomeMvpPresenter;
import ua.norteren.android.ui.main.home.HomeMvpView;
import ua.norteren.android.ui.main.home.HomePresenter;

public final class ActivityModule_ProvideHomePresenterFactory implements Factory<HomeMvpPresenter<HomeMvpView>> {
  private final ActivityModule module;

  private final Provider<HomePresenter<HomeMvpView>> presenterProvider;

  public ActivityModule_ProvideHomePresenterFactory(ActivityModule module,
      Provider<HomePresenter<HomeMvpView>> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public HomeMvpPresenter<HomeMvpView> get() {
    // The provider is asked for a HomePresenter on every call, before the module method runs, so
    // whether callers share one presenter depends on that provider, not on this factory.
    return provideHomePresenter(module, presenterProvider.get());
  }

  public static ActivityModule_ProvideHomePresenterFactory create(ActivityModule module,
      Provider<HomePresenter<HomeMvpView>> presenterProvider) {
    return new ActivityModule_ProvideHomePresenterFactory(module, presenterProvider);
  }

  public static HomeMvpPresenter<HomeMvpView> provideHomePresenter(ActivityModule instance,
      HomePresenter<HomeMvpView> presenter) {
    // checkNotNullFromProvides throws NullPointerException if the module method returns null, so a
    // null never reaches the injection site.
    return Preconditions.checkNotNullFromProvides(instance.provideHomePresenter(presenter));
  }
}
