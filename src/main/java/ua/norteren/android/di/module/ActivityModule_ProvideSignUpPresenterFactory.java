/*
 * Dagger factory binding the sign-up presenter to its MVP presenter interface. get() obtains a
 * concrete presenter from the stored provider and passes it to
 * ActivityModule.provideSignUpPresenter, and checks that method's return value for null before
 * handing it out.
 */
package ua.norteren.android.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ua.norteren.android.ui.account.registration.SignUpMvpPresenter;
import ua.norteren.android.ui.account.registration.SignUpMvpView;
import ua.norteren.android.ui.account.registration.SignUpPresenter;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ActivityModule_ProvideSignUpPresenterFactory implements Factory<SignUpMvpPresenter<SignUpMvpView>> {
  private final ActivityModule module;

  private final Provider<SignUpPresenter<SignUpMvpView>> presenterProvider;

  public ActivityModule_ProvideSignUpPresenterFactory(ActivityModule module,
      Provider<SignUpPresenter<SignUpMvpView>> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public SignUpMvpPresenter<SignUpMvpView> get() {
    return provideSignUpPresenter(module, presenterProvider.get());
  }

  public static ActivityModule_ProvideSignUpPresenterFactory create(ActivityModule module,
      Provider<SignUpPresenter<SignUpMvpView>> presenterProvider) {
    return new ActivityModule_ProvideSignUpPresenterFactory(module, presenterProvider);
  }

  // Static so the same module call can be made without a factory instance; it throws
  // NullPointerException when the module returns null instead of passing the null on.
  public static SignUpMvpPresenter<SignUpMvpView> provideSignUpPresenter(ActivityModule instance,
      SignUpPresenter<SignUpMvpView> presenter) {
    return Preconditions.checkNotNullFromProvides(instance.provideSignUpPresenter(presenter));
  }
}
