/*
 * Supplies the security-dialog presenter, typed as its MVP presenter interface, to the injection
 * graph. Construction only stores the module and a provider. No presenter exists until get() runs,
 * which pulls one from the provider and routes it through the module method.
 */
package ua.norteren.android.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ua.norteren.android.ui.dialog.security.SecurityDialogMvpPresenter;
import ua.norteren.android.ui.dialog.security.SecurityDialogMvpView;
import ua.norteren.android.ui.dialog.security.SecurityDialogPresenter;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ActivityModule_ProvideSecurityDialogPresenterFactory implements Factory<SecurityDialogMvpPresenter<SecurityDialogMvpView>> {
  private final ActivityModule module;

  private final Provider<SecurityDialogPresenter<SecurityDialogMvpView>> presenterProvider;

  public ActivityModule_ProvideSecurityDialogPresenterFactory(ActivityModule module,
      Provider<SecurityDialogPresenter<SecurityDialogMvpView>> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public SecurityDialogMvpPresenter<SecurityDialogMvpView> get() {
    return provideSecurityDialogPresenter(module, presenterProvider.get());
  }

  // Static entry point that does the same as calling the constructor.
  public static ActivityModule_ProvideSecurityDialogPresenterFactory create(ActivityModule module,
      Provider<SecurityDialogPresenter<SecurityDialogMvpView>> presenterProvider) {
    return new ActivityModule_ProvideSecurityDialogPresenterFactory(module, presenterProvider);
  }

  public static SecurityDialogMvpPresenter<SecurityDialogMvpView> provideSecurityDialogPresenter(
      ActivityModule instance, SecurityDialogPresenter<SecurityDialogMvpView> presenter) {
    // checkNotNullFromProvides throws NullPointerException if the module method returns null, so a
    // null presenter fails here at injection time rather than later, where it is used.
    return Preconditions.checkNotNullFromProvides(instance.provideSecurityDialogPresenter(presenter));
  }
}
