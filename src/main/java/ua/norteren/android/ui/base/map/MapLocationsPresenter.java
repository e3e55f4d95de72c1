/*
 * Loads map locations for an attached view, going to the server only when the shared
 * LocationsManager singleton reports that it needs an update, and otherwise reusing the stations
 * it already holds. The request runs on the IO scheduler and delivers on the main thread. The
 * stations catalog of the first response entry is stored in LocationsManager, and the view then
 * receives the manager's station list. Errors go first to the base handler and then to
 * ServerErrorManager.
 */
package ua.norteren.android.ui.base.map;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

import javax.inject.Inject;

import retrofit2.Retrofit;

import ua.norteren.android.api.AmicAPI;
import ua.norteren.android.geolocation.LocationsManager;
import ua.norteren.android.network.ServerErrorManager;
import ua.norteren.android.network.gasstation.FilterParams;
import ua.norteren.android.network.gasstation.StationsCatalog;
import ua.norteren.android.ui.base.BasePresenter;

public class MapLocationsPresenter <V extends MapLocationsMvpView> extends BasePresenter<V>
        implements MapLocationsMvpPresenter<V> {

    @Inject
    public MapLocationsPresenter(Retrofit retrofit) {
        super(retrofit);
    }

    @Override
    public void loadLocations() {
        if (LocationsManager.getInstance().isNeedUpdate()) {
            getRetrofit().create(AmicAPI.class)
                    .getMapLocations()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(result -> {
                        // Only the first element of the result is read. A null or empty result
                        // yields no catalog, and then nothing is stored and the view is never
                        // notified.
                        StationsCatalog stationsCatalog =
                                result != null && result.size() > 0
                                        ? result.get(0).getStationsCatalog() : null;
                        if (stationsCatalog != null) {
                            // The stations are copied into a new list before the manager keeps
                            // them.
                            ArrayList stations =
                                    new ArrayList<>(stationsCatalog.getStations());
                            FilterParams filterParams =
                                    stationsCatalog.getFilterParams();
                            LocationsManager.getInstance().setGasStationData(
                                    stations, filterParams.getFuelsMap(), filterParams.getServiceIds()
                            );
                            // The view is fed from the manager, not from the response, so both
                            // branches deliver the same source.
                            setLocationData();
                        }
                    }, this::processError);
        } else {
            setLocationData();
        }
    }

    protected void setLocationData() {
        // The view may have detached while the request ran, and the null check keeps the callback
        // from reaching a view that is gone.
        if (getMvpView() != null)
            getMvpView().onLocationsLoaded(LocationsManager.getInstance().getGasStations());
    }

    @Override
    public void processError(Throwable e) {
        super.processError(e);
        if (getMvpView() != null)
            ServerErrorManager.handleError(getMvpView(), getRetrofit(), e);
    }
}
