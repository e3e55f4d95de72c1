/*
 * Dagger MembersInjector that fills GeolocationFragment's @Inject presenter field. It writes the
 * package-private field directly from the same package, using a value taken from a Provider.
 */
package ua.norteren.android.ui.geolocation;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GeolocationFragment_MembersInjector implements MembersInjector<GeolocationFragment> {
  /**
   * The source of the presenter; get is called once per injection.
   */
  private final Provider<GeolocationMvpPresenter<GeolocationMvpView>> mPresenterProvider;

  public GeolocationFragment_MembersInjector(
      Provider<GeolocationMvpPresenter<GeolocationMvpView>> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<GeolocationFragment> create(
      Provider<GeolocationMvpPresenter<GeolocationMvpView>> mPresenterProvider) {
    return new GeolocationFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(GeolocationFragment instance) {
    // Asks the provider for a value on each injectMembers call, so any scoping depends on the
    // provider.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(GeolocationFragment instance,
      GeolocationMvpPresenter<GeolocationMvpView> mPresenter) {
    // Plain field assignment; works because mPresenter is package-private and this class shares
    // the package.
    instance.mPresenter = mPresenter;
  }
}
