// Stand-in for com.google.maps.android.clustering.view.DefaultClusterRenderer (android-maps-utils
// 0.6.2 API; the Play services map it works on is replaced by a stand-in here). Draws each group
// from ClusterManager.cluster() as one cluster marker, or its items as their own markers, asking
// the subclass's hooks for the marker options. An item that stays single keeps its marker.
package com.google.maps.android.clustering.view;

import android.content.Context;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.maps.android.MarkerManager;
import com.google.maps.android.clustering.Cluster;
import com.google.maps.android.clustering.ClusterItem;
import com.google.maps.android.clustering.ClusterManager;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DefaultClusterRenderer<T extends ClusterItem> {
    private final ClusterManager<T> clusterManager;
    private final Map<T, Marker> itemMarkers = new HashMap<>();
    private final List<Marker> clusterMarkers = new ArrayList<>();

    public DefaultClusterRenderer(Context context, GoogleMap map, ClusterManager<T> clusterManager) {
        this.clusterManager = clusterManager;
    }

    /** Stand-in internal, called by ClusterManager.cluster(). */
    public void onClustersChanged(Collection<Cluster<T>> clusters) {
        MarkerManager.Collection markers = clusterManager.getMarkerCollection();
        for (Marker marker : clusterMarkers) {
            markers.remove(marker);
        }
        clusterMarkers.clear();
        Map<T, Marker> shown = new HashMap<>();
        for (Cluster<T> cluster : clusters) {
            if (shouldRenderAsCluster(cluster)) {
                MarkerOptions options = new MarkerOptions().position(cluster.getPosition());
                onBeforeClusterRendered(cluster, options);
                clusterMarkers.add(markers.addMarker(options));
                continue;
            }
            for (T item : cluster.getItems()) {
                Marker marker = itemMarkers.remove(item);
                if (marker == null) {
                    MarkerOptions options = new MarkerOptions().position(item.getPosition());
                    onBeforeClusterItemRendered(item, options);
                    marker = markers.addMarker(options);
                }
                shown.put(item, marker);
            }
        }
        for (Marker marker : itemMarkers.values()) {
            markers.remove(marker);
        }
        itemMarkers.clear();
        itemMarkers.putAll(shown);
    }

    protected void onBeforeClusterItemRendered(T item, MarkerOptions markerOptions) {
    }

    protected void onBeforeClusterRendered(Cluster<T> cluster, MarkerOptions markerOptions) {
    }

    /** Groups of four or more are drawn as one marker. */
    protected boolean shouldRenderAsCluster(Cluster<T> cluster) {
        return cluster.getSize() >= 4;
    }

    /** Null while the item is drawn inside a cluster or not drawn yet. */
    public Marker getMarker(T item) {
        return itemMarkers.get(item);
    }

    public T getClusterItem(Marker marker) {
        for (Map.Entry<T, Marker> entry : itemMarkers.entrySet()) {
            if (entry.getValue() == marker) {
                return entry.getKey();
            }
        }
        return null;
    }
}
