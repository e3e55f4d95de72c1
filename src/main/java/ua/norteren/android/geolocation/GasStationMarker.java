/*
 * Turns a location item into a cluster marker with its position, description snippet, an empty
 * title and the given icon.
 */
package ua.norteren.android.geolocation;

import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.MarkerOptions;

import ua.norteren.android.model.list.LocationItem;

public class GasStationMarker extends AbstractClusterMarker {

    public GasStationMarker(LocationItem locationItem, BitmapDescriptor icon) {
        setMarkerOptions(new MarkerOptions()
                .position(locationItem.getPosition())
                .title("")
                .snippet(locationItem.getDescription())
                .icon(icon));
        // The tag holds the item's runtime class simple name, not the item itself.
        setTag(locationItem.getClass().getSimpleName());
    }
}
