/*
 * Supplies a PhoneVerificationMvpPresenter<PhoneVerificationMvpView> by resolving a
 * PhoneVerificationPresenter from its provider and passing it to
 * ActivityModule.providePhoneVerificationPresenter. A factory is built once from a module and a
 * provider, then serves any number of get() calls, each of which repeats the resolve-and-provide
 * sequence.
 */
package ua.norteren.android.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ua.norteren.android.ui.account.verification.PhoneVerificationMvpPresenter;
import ua.norteren.android.ui.account.verification.PhoneVerificationMvpView;
import ua.norteren.android.ui.account.verification.PhoneVerificationPresenter;

public final class ActivityModule_ProvidePhoneVerificationPresenterFactory implements Factory<PhoneVerificationMvpPresenter<PhoneVerificationMvpView>> {
  private final ActivityModule module;

  /**
   * Source of the concrete presenter; it is consulted on every get(), never cached here.
   */
  private final Provider<PhoneVerificationPresenter<PhoneVerificationMvpView>> presenterProvider;

  public ActivityModule_ProvidePhoneVerificationPresenterFactory(ActivityModule module,
      Provider<PhoneVerificationPresenter<PhoneVerificationMvpView>> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public PhoneVerificationMvpPresenter<PhoneVerificationMvpView> get() {
    // The presenter comes first and the module call second, so the module method always receives a
    // resolved object.
    return providePhoneVerificationPresenter(module, presenterProvider.get());
  }

  /**
   * Same result as the constructor; this only wraps the construction.
   */
  public static ActivityModule_ProvidePhoneVerificationPresenterFactory create(
      ActivityModule module,
      Provider<PhoneVerificationPresenter<PhoneVerificationMvpView>> presenterProvider) {
    return new ActivityModule_ProvidePhoneVerificationPresenterFactory(module, presenterProvider);
  }

  public static PhoneVerificationMvpPresenter<PhoneVerificationMvpView> providePhoneVerificationPresenter(
      ActivityModule instance, PhoneVerificationPresenter<PhoneVerificationMvpView> presenter) {
    // A null return from the module method raises NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.providePhoneVerificationPresenter(presenter));
  }
}
