package ua.norteren.android.ui.main.refuel.qr;

import android.util.LongSparseArray;

import ua.norteren.android.network.gasstation.GasStation;
import ua.norteren.android.ui.base.MvpView;

/**
 * Contract interface which defines methods that should be implemented in view layer of QR code
 * payment.
 */
public interface QrPaymentMvpView extends MvpView {

    /**
     * fuelPump is the pump string read from the QR code, matched against the station's pump
     * numbers.
     */
    void onGasStationInfoLoaded(GasStation gasStation, String fuelPump,
                                LongSparseArray<String> fuelTypes);

    void onGasStationInfoLoadError();
}
