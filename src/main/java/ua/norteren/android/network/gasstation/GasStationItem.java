package ua.norteren.android.network.gasstation;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * List element of the station requests: the catalog (all stations), one station, or the filter
 * params (fuel names, active nozzles), depending on the request.
 */
public class GasStationItem {
    @Expose
    @SerializedName("stationsCatalog")
    private StationsCatalog stationsCatalog;
    @Expose
    @SerializedName("gasStation")
    private GasStation gasStation;
    @Expose
    @SerializedName("filterParams")
    private FilterParams filterParams;

    public StationsCatalog getStationsCatalog() {
        return stationsCatalog;
    }

    public GasStation getGasStation() {
        return gasStation;
    }

    public FilterParams getFilterParams() {
        return filterParams;
    }
}
