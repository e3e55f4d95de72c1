/*
 * Gson fills a station from JSON, and the LocationItem overrides give it a map position, a
 * description and a recycler item type. contains supports a name search, and getFuelPumpNumbers
 * turns the pumps into text labels.
 */
package ua.norteren.android.network.gasstation;

import com.google.android.gms.maps.model.LatLng;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import ua.norteren.android.model.list.LocationItem;

/**
 * A gas station on the map and in the list; its name is its address.
 */
public class GasStation extends LocationItem {
    @Expose
    @SerializedName("id")
    private long id;
    @Expose
    @SerializedName("name")
    private String name;
    @Expose
    @SerializedName("latitude")
    private double latitude;
    @Expose
    @SerializedName("longitude")
    private double longitude;
    @Expose
    @SerializedName("fuelIds")
    private long[] fuelIds;
    @Expose
    @SerializedName("serviceIds")
    private int[] serviceIds;
    @Expose
    @SerializedName("fuelPumps")
    private List<FuelPump> fuelPumps;

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public long[] getFuelIds() {
        return fuelIds;
    }

    public int[] getServiceIds() {
        return serviceIds;
    }

    public List<FuelPump> getFuelPumps() {
        return fuelPumps;
    }

    /**
     * The pump numbers as text, in the order of getFuelPumps().
     */
    public String[] getFuelPumpNumbers() {
        // fuelPumps must be non-null here; for a station whose JSON lacked that key, size() throws
        // NullPointerException.
        String[] numbers = new String[fuelPumps.size()];
        for (int i = 0; i < numbers.length; i++) {
            // Pumps numbered 1 and 2 give {"1", "2"}. A null number gives "null", because
            // String.valueOf takes the Integer as an Object.
            numbers[i] = String.valueOf(fuelPumps.get(i).getNumber());
        }
        return numbers;
    }

    /**
     * query must be lower case.
     */
    public boolean contains(String query) {
        // A null name never matches. The name is lowered in the default locale, so the query
        // "park" matches the name "Park Ave 5", but "Park" matches nothing.
        return name != null && name.toLowerCase().contains(query);
    }

    @Override
    public LatLng getPosition() {
        // A new LatLng on each call; both coordinates are 0.0 when the JSON had none.
        return new LatLng(latitude, longitude);
    }

    @Override
    public String getDescription() {
        return name;
    }

    @Override
    public int getRecyclerItemType() {
        return TYPE_GAS_STATION_LOCATION;
    }
}
