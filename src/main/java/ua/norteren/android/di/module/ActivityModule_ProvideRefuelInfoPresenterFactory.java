/*
 * Supplies a RefuelInfoMvpPresenter<RefuelInfoMvpView> by resolving a RefuelInfoPresenter from its
 * provider and handing it to ActivityModule.provideRefuelInfoPresenter. The two fields are set
 * once and never change, and each get() performs the same resolve-then-provide steps through the
 * static provideRefuelInfoPresenter.
 */
package ua.norteren.android.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ua.norteren.android.ui.main.refuel.info.RefuelInfoMvpPresenter;
import ua.norteren.android.ui.main.refuel.info.RefuelInfoMvpView;
import ua.norteren.android.ui.main.refuel.info.RefuelInfoPresenter;

public final class ActivityModule_ProvideRefuelInfoPresenterFactory implements Factory<RefuelInfoMvpPresenter<RefuelInfoMvpView>> {
  private final ActivityModule module;

  private final Provider<RefuelInfoPresenter<RefuelInfoMvpView>> presenterProvider;

  /**
   * Neither argument is checked here, so a null module or provider only fails later, when get()
   * dereferences it.
   */
  public ActivityModule_ProvideRefuelInfoPresenterFactory(ActivityModule module,
      Provider<RefuelInfoPresenter<RefuelInfoMvpView>> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public RefuelInfoMvpPresenter<RefuelInfoMvpView> get() {
    // The provider runs before the module, on every call, so no presenter is kept between
    // requests.
    return provideRefuelInfoPresenter(module, presenterProvider.get());
  }

  public static ActivityModule_ProvideRefuelInfoPresenterFactory create(ActivityModule module,
      Provider<RefuelInfoPresenter<RefuelInfoMvpView>> presenterProvider) {
    return new ActivityModule_ProvideRefuelInfoPresenterFactory(module, presenterProvider);
  }

  public static RefuelInfoMvpPresenter<RefuelInfoMvpView> provideRefuelInfoPresenter(
      ActivityModule instance, RefuelInfoPresenter<RefuelInfoMvpView> presenter) {
    // checkNotNullFromProvides throws NullPointerException if the module method returns null, so
    // callers always receive a non-null presenter.
    return Preconditions.checkNotNullFromProvides(instance.provideRefuelInfoPresenter(presenter));
  }
}
