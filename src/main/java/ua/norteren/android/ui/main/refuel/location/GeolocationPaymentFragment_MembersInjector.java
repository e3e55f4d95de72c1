/*
 * Dagger MembersInjector that fills the fragment's @Inject presenter field: injectMembers takes
 * one presenter from the provider and passes it to the static injectMPresenter, which assigns the
 * field directly.
 */
package ua.norteren.android.ui.main.refuel.location;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GeolocationPaymentFragment_MembersInjector
    implements MembersInjector<GeolocationPaymentFragment> {
  private final Provider<GeolocationPaymentMvpPresenter<GeolocationPaymentMvpView>>
      mPresenterProvider;

  public GeolocationPaymentFragment_MembersInjector(
      Provider<GeolocationPaymentMvpPresenter<GeolocationPaymentMvpView>> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<GeolocationPaymentFragment> create(
      Provider<GeolocationPaymentMvpPresenter<GeolocationPaymentMvpView>> mPresenterProvider) {
    return new GeolocationPaymentFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(GeolocationPaymentFragment instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(
      GeolocationPaymentFragment instance, GeolocationPaymentMvpPresenter<GeolocationPaymentMvpView> mPresenter) {
    // Direct assignment works because mPresenter is package-private and this class shares the
    // fragment's package.
    instance.mPresenter = mPresenter;
  }
}
