/*
 * View contract that lets the presenter push filter options on top of the map-locations view
 * callbacks.
 */
package ua.norteren.android.ui.geolocation;

import android.util.LongSparseArray;

import java.util.List;

import ua.norteren.android.ui.base.map.MapLocationsMvpView;

public interface GeolocationMvpView extends MapLocationsMvpView {

    /**
     * typesList maps long ids to fuel-type names; servicesList holds service ids.
     */
    void setFilterData(LongSparseArray<String> typesList, List<Integer> servicesList);

}
