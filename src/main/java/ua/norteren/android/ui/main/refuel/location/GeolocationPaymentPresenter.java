/*
 * Decides, on each distance update from the map, whether the user has entered or left a gas
 * station's range. It recomputes every station's distance to the reported position, sorts the
 * shared station list nearest first, and tests only the nearest against the enter distance. The
 * station remembered in mClosestStation makes enter and exit reports fire only on a change.
 * Subscription to the EventBus is driven by the fragment's start and stop.
 */
package ua.norteren.android.ui.main.refuel.location;

import android.util.Log;

import java.util.Collections;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import retrofit2.Retrofit;

import ua.norteren.android.controls.AppConstants;
import ua.norteren.android.event.MapEvent;
import ua.norteren.android.geolocation.LocationsManager;
import ua.norteren.android.model.list.LocationItem;
import ua.norteren.android.network.gasstation.GasStation;
import ua.norteren.android.ui.base.map.MapLocationsPresenter;

public class GeolocationPaymentPresenter<V extends GeolocationPaymentMvpView> extends MapLocationsPresenter<V>
        implements GeolocationPaymentMvpPresenter<V>{

    /**
     * The station last reported as entered, or null when none is; its description serves as the
     * identity for duplicate checks.
     */
    private LocationItem mClosestStation;


    @Inject
    public GeolocationPaymentPresenter(Retrofit retrofit) {
        super(retrofit);

    }

    @Subscribe
    public void onUpdateDistanceEvent(MapEvent.UpdateDistanceEvent event) {
        LocationsManager.getInstance().setDistanceUpdateTime();

        for (LocationItem item : LocationsManager.getInstance().getGasStations()) {
            item.setDistance(LocationsManager.getDistanceBetweenPoints(event.getPosition(), item.getPosition()));
        }

        // Sorts the list held by LocationsManager in place, so every other reader of that list
        // also sees it nearest first.
        Collections.sort(LocationsManager.getInstance().getGasStations(), (t0, t1)
                -> Double.compare(t0.getDistance(), t1.getDistance()));

        if (LocationsManager.getInstance().getGasStations().size() > 0) {
            LocationItem station = LocationsManager.getInstance().getGasStations().get(0);
            Log.d("Distancetesting", "Distance " + station.getDistance());
            // With distances 300, 40 and 120, sorting puts 40 first and only that station is
            // tested; if 40 is below the enter distance it becomes the entered station.
            if (station.getDistance() < AppConstants.GAS_STATION_ENTER_DISTANCE) {

                // A station with the same description as the remembered one was already reported,
                // so nothing is sent again; a different nearby station replaces it with a fresh
                // enter and no exit.
                if (mClosestStation != null && station.getDescription().equals(mClosestStation.getDescription())) {
                    return;
                }

                mClosestStation = station;
                if (getMvpView() != null) {
                    // The cast requires the nearest item to be a GasStation instance.
                    getMvpView().onGasStationEnter((GasStation) mClosestStation, LocationsManager.getInstance().getFuelTypes());
                }
                return;
            }
        }


        // Reached when the list is empty or the nearest station is out of range; exit is reported
        // once, on the move away from a remembered station, and later far updates send nothing.
        if (mClosestStation != null) {
            mClosestStation = null;
            if (getMvpView() != null) {
                getMvpView().onGasStationExit();
            }
        }
    }

    @Override
    public void registerEventSubscriber() {
        EventBus.getDefault().register(this);
    }

    @Override
    public void unregisterEventSubscriber() {
        // Clearing the remembered station means that after the next start the first in-range
        // update reports an enter again.
        mClosestStation = null;
        if (getMvpView() != null) {
            getMvpView().onGasStationExit();
        }
        EventBus.getDefault().unregister(this);
    }

}
