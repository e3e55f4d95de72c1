// Stand-in for com.google.maps.android.MarkerManager (android-maps-utils 0.6.2 API): the real one
// drives markers of Google's Play services map, which is replaced here by a stand-in, so its utils
// are replaced too. Groups markers in collections and hands a marker click to the listener of the
// collection that owns the marker.
package com.google.maps.android;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class MarkerManager {
    private final GoogleMap map;
    private final Map<Marker, Collection> owners = new HashMap<>();

    public MarkerManager(GoogleMap map) {
        this.map = map;
    }

    public Collection newCollection() {
        return new Collection();
    }

    /** Returns false when the marker belongs to no collection or its listener does not consume it. */
    public boolean onMarkerClick(Marker marker) {
        Collection collection = owners.get(marker);
        return collection != null && collection.listener != null && collection.listener.onMarkerClick(marker);
    }

    public class Collection {
        private GoogleMap.OnMarkerClickListener listener;

        public Marker addMarker(MarkerOptions options) {
            Marker marker = map.addMarker(options);
            owners.put(marker, this);
            return marker;
        }

        public void remove(Marker marker) {
            if (owners.remove(marker) != null) {
                marker.remove();
            }
        }

        public void clear() {
            for (Iterator<Map.Entry<Marker, Collection>> it = owners.entrySet().iterator(); it.hasNext(); ) {
                Map.Entry<Marker, Collection> entry = it.next();
                if (entry.getValue() == this) {
                    entry.getKey().remove();
                    it.remove();
                }
            }
        }

        public void setOnMarkerClickListener(GoogleMap.OnMarkerClickListener listener) {
            this.listener = listener;
        }
    }
}
