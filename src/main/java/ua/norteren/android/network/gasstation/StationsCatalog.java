package ua.norteren.android.network.gasstation;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * All stations with the fuel and service names to filter them by.
 */
public class StationsCatalog {
    @Expose
    @SerializedName("stations")
    private List<GasStation> stations;
    @Expose
    @SerializedName("filterParams")
    private FilterParams filterParams;

    public List<GasStation> getStations() {
        return stations;
    }

    public FilterParams getFilterParams() {
        return filterParams;
    }
}
