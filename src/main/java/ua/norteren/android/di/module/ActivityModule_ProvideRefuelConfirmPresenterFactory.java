/*
 * Supplies a PaymentConfirmPresenter<MvpView> by resolving one from its provider and passing it
 * through ActivityModule.provideRefuelConfirmPresenter. The requested type and the provider's type
 * are the same PaymentConfirmPresenter<MvpView>, so the module method takes and returns that one
 * type.
 */
package ua.norteren.android.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ua.norteren.android.ui.base.MvpView;
import ua.norteren.android.ui.main.refuel.base.PaymentConfirmPresenter;

public final class ActivityModule_ProvideRefuelConfirmPresenterFactory implements Factory<PaymentConfirmPresenter<MvpView>> {
  private final ActivityModule module;

  /**
   * Has the same type as the value get() returns.
   */
  private final Provider<PaymentConfirmPresenter<MvpView>> presenterProvider;

  public ActivityModule_ProvideRefuelConfirmPresenterFactory(ActivityModule module,
      Provider<PaymentConfirmPresenter<MvpView>> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public PaymentConfirmPresenter<MvpView> get() {
    // The provider is called on every request, so whether the same object comes back each time
    // depends on the provider.
    return provideRefuelConfirmPresenter(module, presenterProvider.get());
  }

  public static ActivityModule_ProvideRefuelConfirmPresenterFactory create(ActivityModule module,
      Provider<PaymentConfirmPresenter<MvpView>> presenterProvider) {
    return new ActivityModule_ProvideRefuelConfirmPresenterFactory(module, presenterProvider);
  }

  public static PaymentConfirmPresenter<MvpView> provideRefuelConfirmPresenter(
      ActivityModule instance, PaymentConfirmPresenter<MvpView> presenter) {
    // A null from the module method is rejected with NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideRefuelConfirmPresenter(presenter));
  }
}
