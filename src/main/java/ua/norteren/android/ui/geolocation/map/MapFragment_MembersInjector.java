/*
 * Dagger MembersInjector that fills MapFragment's @Inject presenter field. It writes the
 * package-private field directly from the same package, using a value taken from a Provider.
 */
package ua.norteren.android.ui.geolocation.map;

import dagger.MembersInjector;

import javax.inject.Provider;

import ua.norteren.android.ui.geolocation.GeolocationMvpPresenter;
import ua.norteren.android.ui.geolocation.GeolocationMvpView;

public final class MapFragment_MembersInjector implements MembersInjector<MapFragment> {
  /**
   * The source of the presenter; get is called once per injectMembers call.
   */
  private final Provider<GeolocationMvpPresenter<GeolocationMvpView>> mPresenterProvider;

  public MapFragment_MembersInjector(
      Provider<GeolocationMvpPresenter<GeolocationMvpView>> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<MapFragment> create(
      Provider<GeolocationMvpPresenter<GeolocationMvpView>> mPresenterProvider) {
    return new MapFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(MapFragment instance) {
    // Fetches a value from the provider on each call, so sharing one presenter depends on the
    // provider's scope.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(MapFragment instance,
      GeolocationMvpPresenter<GeolocationMvpView> mPresenter) {
    // A direct assignment, possible because the field is package-private and this class is in the
    // same package.
    instance.mPresenter = mPresenter;
  }
}
