/*
 * Supplies a RefuelMvpPresenter<RefuelMvpView> by resolving a RefuelPresenter and letting
 * ActivityModule.provideRefuelPresenter produce the interface-typed value. get() and the static
 * provideRefuelPresenter share one code path, so both apply the same null check.
 */
package ua.norteren.android.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ua.norteren.android.ui.main.refuel.RefuelMvpPresenter;
import ua.norteren.android.ui.main.refuel.RefuelMvpView;
import ua.norteren.android.ui.main.refuel.RefuelPresenter;

public final class ActivityModule_ProvideRefuelPresenterFactory implements Factory<RefuelMvpPresenter<RefuelMvpView>> {
  private final ActivityModule module;

  /**
   * Yields the concrete RefuelPresenter, which is resolved again on each get().
   */
  private final Provider<RefuelPresenter<RefuelMvpView>> presenterProvider;

  public ActivityModule_ProvideRefuelPresenterFactory(ActivityModule module,
      Provider<RefuelPresenter<RefuelMvpView>> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public RefuelMvpPresenter<RefuelMvpView> get() {
    // Resolving first means the module method never sees the provider, only a finished presenter.
    return provideRefuelPresenter(module, presenterProvider.get());
  }

  public static ActivityModule_ProvideRefuelPresenterFactory create(ActivityModule module,
      Provider<RefuelPresenter<RefuelMvpView>> presenterProvider) {
    return new ActivityModule_ProvideRefuelPresenterFactory(module, presenterProvider);
  }

  public static RefuelMvpPresenter<RefuelMvpView> provideRefuelPresenter(ActivityModule instance,
      RefuelPresenter<RefuelMvpView> presenter) {
    // A null module result becomes a NullPointerException rather than a null injection.
    return Preconditions.checkNotNullFromProvides(instance.provideRefuelPresenter(presenter));
  }
}
