/*
 * Process-wide holder for the loaded gas station list, fuel types and services, with timestamps
 * that tell callers when to reload the data or recompute distances. Filtering applies the fuel and
 * service rules first, then a text query, then sorts by distance, and always works on the stored
 * list. A static helper gives the great-circle distance in kilometres between two points.
 */
package ua.norteren.android.geolocation;

import android.util.LongSparseArray;

import com.google.android.gms.maps.model.LatLng;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

import ua.norteren.android.model.list.LocationItem;
import ua.norteren.android.network.gasstation.GasStation;

/**
 * Holds data and actions with gas station locations
 */
public class LocationsManager implements Serializable {
    /**
     * Volatile so that the double-checked locking in getInstance never hands out a half-built
     * instance.
     */
    private static volatile LocationsManager sLocationsManagerInstance;

    private List<LocationItem> mGasStations;
    private LongSparseArray<String> mFuelTypes;
    private List<Integer> mServices;
    private long mUpdateTime;
    private long mUpdateTimeDistance;

    private LocationsManager() {
        // Throws if an instance already exists, which blocks reflective construction of a second
        // one.
        if (sLocationsManagerInstance != null) {
            throw new RuntimeException("Use getInstance() method to getInstance the single instance of this class.");
        }
    }

    public static LocationsManager getInstance() {
        if (sLocationsManagerInstance == null) {
            synchronized (LocationsManager.class) {
                if (sLocationsManagerInstance == null) {
                    sLocationsManagerInstance = new LocationsManager();
                }
            }
        }

        return sLocationsManagerInstance;
    }

    /**
     * Deserialization returns the shared instance instead of a new copy.
     */
    protected LocationsManager readResolve() {
        return getInstance();
    }

    public void setGasStationData(List<LocationItem> gasStationList, LongSparseArray<String> types, List<Integer> services) {
        mGasStations = gasStationList;
        mFuelTypes = types;
        mServices = services;
        // Used by isNeedUpdate to time how old the data is.
        mUpdateTime = Calendar.getInstance().getTimeInMillis();
    }

    public List<LocationItem> getGasStations() {
        // A null list gives a new empty list each time; otherwise the stored list itself is
        // returned, not a copy.
        return mGasStations == null ? new ArrayList<>() : mGasStations;
    }

    public LongSparseArray<String> getFuelTypes() {
        return mFuelTypes;
    }

    public List<Integer> getServices() {
        return mServices;
    }

    public boolean isNeedUpdate() {
        // True once more than an hour has passed since setGasStationData, and always true before
        // it is first called, because the timestamp starts at 0.
        return Calendar.getInstance().getTimeInMillis() - mUpdateTime > 3600000L;
    }

    public void setDistanceUpdateTime() {
        mUpdateTimeDistance = Calendar.getInstance().getTimeInMillis();
    }

    public boolean isNeedDistanceUpdate() {
        // True when more than 5 seconds have passed since setDistanceUpdateTime, and true before
        // that is first called.
        return Calendar.getInstance().getTimeInMillis() - mUpdateTimeDistance > 5000L;
    }

    /**
     * Each fuel group is a set of alternatives. A station must offer at least one fuel from every
     * group and every listed service. For example, groups [[1,2],[5]] pass a station with fuels
     * {2,5} but reject one with {1,3}. Always returns a new list, so later sorting leaves the
     * stored data alone.
     */
    public List<LocationItem> filterGasStations(List<List<Long>> fuelTypeGroups, List<Integer> services) {
        List<LocationItem> activeList = new ArrayList<>();

        boolean noFilterByFuel = fuelTypeGroups == null || fuelTypeGroups.size() == 0;
        boolean noFilterByServices = services == null || services.size() == 0;

        if (noFilterByFuel && noFilterByServices) {
            // With no filter at all, every item is kept, including those that are not GasStation;
            // once a filter is given, those items are dropped.
            activeList.addAll(getGasStations());
        } else {
            stations:
            for (LocationItem locationItem : getGasStations()) {
                if (locationItem instanceof GasStation) {
                    GasStation gasStation = (GasStation) locationItem;

                    boolean suitable = true;

                    if (!noFilterByFuel) {
                        suitable = true;
                        for (int i = 0; i < fuelTypeGroups.size(); i++) {
                            boolean suitableFuel = false;

                            for (int j = 0; j < gasStation.getFuelIds().length; j++) {
                                for (Long fuel : fuelTypeGroups.get(i)) {
                                    if (gasStation.getFuelIds()[j] == fuel) {
                                        suitableFuel = true;
                                    }
                                }
                            }

                            if (!suitableFuel) {
                                suitable = false;
                                break;
                            }
                        }
                    }

                    if (!noFilterByServices) {
                        for (int i = 0; i < services.size(); i++) {
                            boolean suitableService = false;
                            for (int j = 0; j < gasStation.getServiceIds().length; j++) {
                                if (gasStation.getServiceIds()[j] == services.get(i)) {
                                    suitableService = true;
                                }
                            }

                            if (!suitableService) {
                                // One missing service skips straight to the next station, without
                                // looking at the suitable flag.
                                continue stations;
                            }
                        }
                    }

                    if (suitable) {
                        activeList.add(locationItem);
                    }
                }
            }
        }

        return activeList;
    }

    public List<LocationItem> filterGasStations(List<LocationItem> locationItems, String query) {
        List<LocationItem> activeList = new ArrayList<>();

        // Null or empty input gives a new empty list, not the same object.
        if (locationItems == null || locationItems.size() == 0) {
            return activeList;
        }

        if (query == null || query.isEmpty()) {
            // An empty query returns the same list instance that was passed in.
            return locationItems;
        }

        for (LocationItem locationItem : locationItems) {
            if (locationItem instanceof GasStation) {
                // Only the query is lower-cased here; how it is matched is up to
                // GasStation.contains.
                if (((GasStation) locationItem).contains(query.toLowerCase())) {
                    activeList.add(locationItem);
                }
            }
        }

        return activeList;
    }

    /**
     * The text filter runs on the fresh list from the fuel and service filter, so the in-place
     * sort below never reorders the stored stations.
     */
    public List<LocationItem> filterGasStations(String searchText, List<List<Long>> fuelTypeGroups, List<Integer> services) {
        List<LocationItem> filteredList = filterGasStations(fuelTypeGroups, services);
        filteredList = filterGasStations(filteredList, searchText);

        // Sorted nearest first, by whatever getDistance currently holds for each item.
        Collections.sort(filteredList, (o1, o2) -> Double.compare(o1.getDistance(), o2.getDistance()));
        return filteredList;
    }

    public boolean isEmpty() {
        return mGasStations == null || mGasStations.size() == 0;
    }

    /**
     * Uses the spherical law of cosines. For example, (0,0) to (0,1) reduces to acos(cos 1°),
     * which is 0.01745 rad × 6366 ≈ 111 km.
     */
    public static double getDistanceBetweenPoints(LatLng latLng1, LatLng latLng2) {
        float R = 6366f; // radius of earth in km
        float degreesPerRadian = 57.29578f;

        float fromLng = (float) (latLng1.longitude / degreesPerRadian);
        float fromLat = (float) (latLng1.latitude / degreesPerRadian);
        float toLng = (float) (latLng2.longitude / degreesPerRadian);
        float toLat = (float) (latLng2.latitude / degreesPerRadian);

        // The min(1.0) clamp keeps float rounding from pushing the value over 1 for equal or very
        // close points, where acos would return NaN.
        return Math.acos(Math.min(1.0, Math.cos(fromLat) * Math.cos(fromLng) * Math.cos(toLat) * Math.cos(toLng)
                + Math.cos(fromLat) * Math.sin(fromLng) * Math.cos(toLat) * Math.sin(toLng)
                + Math.sin(fromLat) * Math.sin(toLat))) * R;
    }
}
