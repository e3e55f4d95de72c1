package ua.norteren.android.ui.main.refuel.location;

import android.util.LongSparseArray;

import ua.norteren.android.network.gasstation.GasStation;
import ua.norteren.android.ui.base.map.MapLocationsMvpView;

/**
 * Contract interface which defines methods that should be implemented in view layer of geolocation
 * payment.
 */
public interface GeolocationPaymentMvpView extends MapLocationsMvpView {

    /**
     * Sent once per newly entered station, not on every distance update. onGasStationExit follows
     * on leaving.
     */
    void onGasStationEnter(GasStation gasStation, LongSparseArray<String> fuelTypes);

    void onGasStationExit();
}
