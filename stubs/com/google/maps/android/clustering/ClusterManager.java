// Stand-in for com.google.maps.android.clustering.ClusterManager (android-maps-utils 0.6.2 API; the
// Play services map it works on is replaced by a stand-in here). cluster() groups the items by
// squares of about 100 dp on the map at the camera's zoom and hands the groups to the renderer;
// a click on an item's marker goes to the item click listener.
package com.google.maps.android.clustering;

import android.content.Context;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.maps.android.MarkerManager;
import com.google.maps.android.clustering.view.DefaultClusterRenderer;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

public class ClusterManager<T extends ClusterItem> {

    public interface OnClusterItemClickListener<T extends ClusterItem> {
        boolean onClusterItemClick(T item);
    }

    public interface OnClusterItemInfoWindowClickListener<T extends ClusterItem> {
        void onClusterItemInfoWindowClick(T item);
    }

    private final GoogleMap map;
    private final MarkerManager.Collection markers;
    private final Set<T> items = new LinkedHashSet<>();
    private DefaultClusterRenderer<T> renderer;
    private OnClusterItemClickListener<T> itemClickListener;

    public ClusterManager(Context context, GoogleMap map, MarkerManager markerManager) {
        this.map = map;
        markers = markerManager.newCollection();
        markers.setOnMarkerClickListener(this::onMarkerClick);
        renderer = new DefaultClusterRenderer<>(context, map, this);
    }

    /** Stand-in internal: the renderer adds and removes its markers here. */
    public MarkerManager.Collection getMarkerCollection() {
        return markers;
    }

    /** Removes the old renderer's markers and draws the items with the new one. */
    public void setRenderer(DefaultClusterRenderer<T> renderer) {
        markers.clear();
        this.renderer = renderer;
        cluster();
    }

    public void setOnClusterItemClickListener(OnClusterItemClickListener<T> listener) {
        itemClickListener = listener;
    }

    /** An item added twice is held once. */
    public void addItem(T item) {
        items.add(item);
    }

    public void addItems(Collection<T> items) {
        this.items.addAll(items);
    }

    /** The markers stay on the map until the next cluster(). */
    public void clearItems() {
        items.clear();
    }

    public void cluster() {
        double cells = 256 * Math.pow(2, map.getCameraPosition().zoom) / 100;
        Map<String, Cluster<T>> clusters = new LinkedHashMap<>();
        for (T item : items) {
            LatLng p = item.getPosition();
            double sin = Math.sin(Math.toRadians(p.latitude));
            long x = (long) Math.floor((p.longitude + 180) / 360 * cells);
            long y = (long) Math.floor((0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI)) * cells);
            Cluster<T> cluster = clusters.get(x + ":" + y);
            if (cluster == null) {
                cluster = new Cluster<>();
                clusters.put(x + ":" + y, cluster);
            }
            cluster.add(item);
        }
        renderer.onClustersChanged(clusters.values());
    }

    private boolean onMarkerClick(Marker marker) {
        T item = renderer.getClusterItem(marker);
        return item != null && itemClickListener != null && itemClickListener.onClusterItemClick(item);
    }
}
