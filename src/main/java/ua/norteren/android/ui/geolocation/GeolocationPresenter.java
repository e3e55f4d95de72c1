/*
 * Presenter for the geolocation screen, built on MapLocationsPresenter. After the base class sets
 * location data, it pushes the fuel-type and service options from LocationsManager to the view.
 * Filter calls run synchronously against LocationsManager and return their result through
 * onLocationsLoaded. Errors go to the base handler first, then to ServerErrorManager while a view
 * is attached.
 */
package ua.norteren.android.ui.geolocation;

import java.util.List;

import javax.inject.Inject;

import retrofit2.Retrofit;

import ua.norteren.android.geolocation.LocationsManager;
import ua.norteren.android.network.ServerErrorManager;
import ua.norteren.android.ui.base.map.MapLocationsPresenter;

public class GeolocationPresenter<V extends GeolocationMvpView> extends MapLocationsPresenter<V>
        implements GeolocationMvpPresenter<V> {

    @Inject
    public GeolocationPresenter(Retrofit retrofit) {
        // The Retrofit instance is handed to the base class; processError later reads it back
        // through getRetrofit.
        super(retrofit);
    }

    @Override
    protected void setLocationData() {
        super.setLocationData();

        // update filter data
        if (getMvpView() != null) {
            // The fragment applies these options only once, so calling this on each data update
            // does not reset the filter.
            getMvpView().setFilterData(LocationsManager.getInstance().getFuelTypes(),
                    LocationsManager.getInstance().getServices());
        }
    }

    @Override
    public void loadLocations() {
        // Only delegates to the base class.
        super.loadLocations();
    }

    @Override
    public void filterGasStations(List<List<Long>> fuels, List<Integer> services) {
        getMvpView().onLocationsLoaded(LocationsManager.getInstance().filterGasStations(fuels, services));
    }

    @Override
    public void filterGasStations(String id, List<List<Long>> fuels, List<Integer> services) {
        // For example, search text "A" with one fuel group yields the stations LocationsManager
        // matches, which then replace the map markers and list items.
        getMvpView().onLocationsLoaded(LocationsManager.getInstance().filterGasStations(id, fuels, services));
    }

    @Override
    public void processError(Throwable throwable) {
        super.processError(throwable);

        if (getMvpView() != null) {
            // Given the view and Retrofit so server error responses can be shown to the user.
            ServerErrorManager.handleError(getMvpView(), getRetrofit(), throwable);
        }
    }
}
