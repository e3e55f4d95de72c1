package ua.norteren.android.network.gasstation;

import android.util.LongSparseArray;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Map;

/**
 * Fuel names by fuel id, service ids and, for a nozzle check, the active nozzles.
 */
public class FilterParams {
    @Expose
    @SerializedName("fuels")
    private Map<String, String> fuels;
    @Expose
    @SerializedName("serviceIds")
    private List<Integer> serviceIds;
    @Expose
    @SerializedName("activeNozzles")
    private List<Nozzle> activeNozzles;

    /**
     * A fuel id that is not a number throws NumberFormatException.
     */
    public LongSparseArray<String> getFuelsMap() {
        LongSparseArray<String> map = new LongSparseArray<>();
        if (fuels != null) {
            for (Map.Entry<String, String> fuel : fuels.entrySet()) {
                map.put(Long.parseLong(fuel.getKey()), fuel.getValue());
            }
        }
        return map;
    }

    public List<Integer> getServiceIds() {
        return serviceIds;
    }

    public List<Nozzle> getActiveNozzles() {
        return activeNozzles;
    }
}
