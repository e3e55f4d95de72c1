/*
 * Supplies a PhoneRefillMvpPresenter<PhoneRefillMvpView> by resolving a PhoneRefillPresenter and
 * handing it to ActivityModule.providePhoneRefillPresenter. The module and provider are held in
 * final fields. Every request runs the same steps: resolve the presenter, then call the module.
 */
package ua.norteren.android.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ua.norteren.android.ui.payment.phone.PhoneRefillMvpPresenter;
import ua.norteren.android.ui.payment.phone.PhoneRefillMvpView;
import ua.norteren.android.ui.payment.phone.PhoneRefillPresenter;

public final class ActivityModule_ProvidePhoneRefillPresenterFactory implements Factory<PhoneRefillMvpPresenter<PhoneRefillMvpView>> {
  private final ActivityModule module;

  /**
   * Yields the concrete PhoneRefillPresenter, not the interface type that get() returns.
   */
  private final Provider<PhoneRefillPresenter<PhoneRefillMvpView>> presenterProvider;

  public ActivityModule_ProvidePhoneRefillPresenterFactory(ActivityModule module,
      Provider<PhoneRefillPresenter<PhoneRefillMvpView>> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public PhoneRefillMvpPresenter<PhoneRefillMvpView> get() {
    // Because the provider is called each time, a provider that builds new objects gives a
    // separate presenter per request.
    return providePhoneRefillPresenter(module, presenterProvider.get());
  }

  public static ActivityModule_ProvidePhoneRefillPresenterFactory create(ActivityModule module,
      Provider<PhoneRefillPresenter<PhoneRefillMvpView>> presenterProvider) {
    return new ActivityModule_ProvidePhoneRefillPresenterFactory(module, presenterProvider);
  }

  public static PhoneRefillMvpPresenter<PhoneRefillMvpView> providePhoneRefillPresenter(
      ActivityModule instance, PhoneRefillPresenter<PhoneRefillMvpView> presenter) {
    // checkNotNullFromProvides turns a null module result into a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.providePhoneRefillPresenter(presenter));
  }
}
