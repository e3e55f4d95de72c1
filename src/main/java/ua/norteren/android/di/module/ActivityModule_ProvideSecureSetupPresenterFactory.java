/*
 * Dagger factory that yields the secure-setup presenter under its MVP interface type. Each get()
 * call asks the injected provider for a concrete presenter, hands it to the module's provide
 * method, and returns the result after a non-null check. Whether that presenter is new or reused
 * depends on the provider passed in.
 */
package ua.norteren.android.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ua.norteren.android.ui.account.secure.SecureSetupMvpPresenter;
import ua.norteren.android.ui.account.secure.SecureSetupMvpView;
import ua.norteren.android.ui.account.secure.SecureSetupPresenter;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ActivityModule_ProvideSecureSetupPresenterFactory implements Factory<SecureSetupMvpPresenter<SecureSetupMvpView>> {
  private final ActivityModule module;

  private final Provider<SecureSetupPresenter<SecureSetupMvpView>> presenterProvider;

  public ActivityModule_ProvideSecureSetupPresenterFactory(ActivityModule module,
      Provider<SecureSetupPresenter<SecureSetupMvpView>> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public SecureSetupMvpPresenter<SecureSetupMvpView> get() {
    // The provider is queried on every call rather than once in the constructor, so the factory
    // returns a new or a shared instance according to whatever the provider supplies.
    return provideSecureSetupPresenter(module, presenterProvider.get());
  }

  public static ActivityModule_ProvideSecureSetupPresenterFactory create(ActivityModule module,
      Provider<SecureSetupPresenter<SecureSetupMvpView>> presenterProvider) {
    return new ActivityModule_ProvideSecureSetupPresenterFactory(module, presenterProvider);
  }

  public static SecureSetupMvpPresenter<SecureSetupMvpView> provideSecureSetupPresenter(ActivityModule instance,
      SecureSetupPresenter<SecureSetupMvpView> presenter) {
    return Preconditions.checkNotNullFromProvides(instance.provideSecureSetupPresenter(presenter));
  }
}
