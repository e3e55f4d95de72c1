/*
 * Supplies an OperationsMvpPresenter<OperationsMvpView> by pulling an OperationsPresenter from its
 * provider and routing it through ActivityModule.provideOperationsPresenter. The factory keeps
 * only the module and the provider. Each request repeats the same two steps: resolve the
 * presenter, then ask the module for the result.
 */
package ua.norteren.android.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ua.norteren.android.ui.operations.OperationsMvpPresenter;
import ua.norteren.android.ui.operations.OperationsMvpView;
import ua.norteren.android.ui.operations.OperationsPresenter;

public final class ActivityModule_ProvideOperationsPresenterFactory implements Factory<OperationsMvpPresenter<OperationsMvpView>> {
  private final ActivityModule module;

  private final Provider<OperationsPresenter<OperationsMvpView>> presenterProvider;

  public ActivityModule_ProvideOperationsPresenterFactory(ActivityModule module,
      Provider<OperationsPresenter<OperationsMvpView>> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public OperationsMvpPresenter<OperationsMvpView> get() {
    // The module method is never called with an unresolved dependency, because the provider is
    // invoked first.
    return provideOperationsPresenter(module, presenterProvider.get());
  }

  public static ActivityModule_ProvideOperationsPresenterFactory create(ActivityModule module,
      Provider<OperationsPresenter<OperationsMvpView>> presenterProvider) {
    return new ActivityModule_ProvideOperationsPresenterFactory(module, presenterProvider);
  }

  /**
   * Static so that code already holding both the module and the presenter can obtain the result
   * without building a factory.
   */
  public static OperationsMvpPresenter<OperationsMvpView> provideOperationsPresenter(
      ActivityModule instance, OperationsPresenter<OperationsMvpView> presenter) {
    // A null return from the module becomes a NullPointerException at this point.
    return Preconditions.checkNotNullFromProvides(instance.provideOperationsPresenter(presenter));
  }
}
