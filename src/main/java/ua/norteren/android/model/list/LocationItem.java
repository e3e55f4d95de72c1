/*
 * Base for list entries shown on a map: subclasses supply a position and a description, and every
 * instance reports TYPE_MAP_LOCATION.
 */
package ua.norteren.android.model.list;

import com.google.android.gms.maps.model.LatLng;

public abstract class LocationItem implements Item {

    /**
     * Stays zero until setDistance is called, because the class never computes it itself.
     */
    private double mDistance = 0;

    public abstract LatLng getPosition();

    public abstract String getDescription();

    public double getDistance() {
        return mDistance;
    }

    public void setDistance(double distance) {
        mDistance = distance;
    }

    @Override
    public int getRecyclerItemType() {
        return TYPE_MAP_LOCATION;
    }
}
