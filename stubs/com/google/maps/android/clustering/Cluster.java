// Stand-in for com.google.maps.android.clustering.Cluster (android-maps-utils; the Play services
// map it works on is replaced by a stand-in here): items drawn as one marker at their mean point.
package com.google.maps.android.clustering;

import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class Cluster<T extends ClusterItem> {
    private final List<T> items = new ArrayList<>();

    void add(T item) {
        items.add(item);
    }

    public Collection<T> getItems() {
        return items;
    }

    public int getSize() {
        return items.size();
    }

    public LatLng getPosition() {
        double latitude = 0;
        double longitude = 0;
        for (T item : items) {
            latitude += item.getPosition().latitude;
            longitude += item.getPosition().longitude;
        }
        return new LatLng(latitude / items.size(), longitude / items.size());
    }
}
