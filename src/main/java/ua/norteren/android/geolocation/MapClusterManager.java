/*
 * Owns the clustering library's manager for gas station markers on one map, built on a shared
 * MarkerManager. Items are added and then clustered. Tapping an item copies the title and snippet
 * from its MarkerOptions onto the drawn marker and opens its info window. Tapping the info window
 * starts Google Maps navigation to the item's position. setRendererGasStation must be called
 * before any item tap, because the click listener reads the renderer.
 */
package ua.norteren.android.geolocation;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.maps.android.MarkerManager;
import com.google.maps.android.clustering.ClusterItem;
import com.google.maps.android.clustering.ClusterManager;
import com.google.maps.android.clustering.view.DefaultClusterRenderer;

import java.util.HashMap;
import java.util.List;
import java.util.Locale;

public class MapClusterManager implements ClusterManager.OnClusterItemInfoWindowClickListener {
    private Context mContext;
    private ClusterManager<AbstractClusterMarker> mClusterManagerGasStation;

    private GoogleMap mMap;
    private DefaultClusterRenderer<AbstractClusterMarker> mRendererGasStation;
    private MarkerManager markerManager;

    public MapClusterManager(Context context, GoogleMap map) {
        mContext = context;
        mMap = map;
        markerManager = new MarkerManager(map);
        mClusterManagerGasStation = new ClusterManager<AbstractClusterMarker>(mContext, map, markerManager);
        mClusterManagerGasStation.setOnClusterItemClickListener(item -> {
            // This is null if no renderer has been set or the item has not been drawn yet.
            Marker marker = mRendererGasStation.getMarker(item);
            marker.setTitle(item.getMarkerOptions().getTitle());
            marker.setSnippet(item.getMarkerOptions().getSnippet());
            mRendererGasStation.getMarker(item).showInfoWindow();

            // Returning false lets the map go on with its default marker click handling after the
            // info window is opened.
            return false;
        });
    }

    @Override
    public void onClusterItemInfoWindowClick(ClusterItem item) {
        AbstractClusterMarker abstractClusterMarker = (AbstractClusterMarker) item;

        // Builds a "lat,lng" string for the navigation query.
        String latLng = String.valueOf(item.getPosition().latitude).replaceAll(",", ".") + "," + String.valueOf(item.getPosition().longitude).replaceAll(",", ".");

        Uri uri = Uri.parse(String.format(Locale.getDefault(), "google.navigation:q=%s", latLng));
        Intent in = new Intent(android.content.Intent.ACTION_VIEW, uri);
        // The intent is limited to the Google Maps app; when it is missing, startActivity throws
        // and the tap does nothing.
        in.setPackage("com.google.android.apps.maps");
        try {
            mContext.startActivity(in);
        } catch (ActivityNotFoundException ex) {
            // Google Maps is not installed
        }
    }

    public void addItem(AbstractClusterMarker item) {
        // Does not re-cluster, so the item does not appear until cluster() is called.
        mClusterManagerGasStation.addItem(item);
    }

    public void addGasStationItems(List<AbstractClusterMarker> items) {
        mClusterManagerGasStation.addItems(items);
        mClusterManagerGasStation.cluster();
    }

    public void addGasStationItem(AbstractClusterMarker item) {
        mClusterManagerGasStation.addItem(item);
        mClusterManagerGasStation.cluster();
    }

    private void clearGasStationItems() {
        mClusterManagerGasStation.clearItems();
    }

    public void clearItems(){
        clearGasStationItems();
    }

    public void setRendererGasStation(DefaultClusterRenderer<AbstractClusterMarker> rendererGasStation) {
        mRendererGasStation = rendererGasStation;
        // The renderer is attached to the current manager only; a manager made later by
        // setClusterManagerGasStation does not get it.
        getClusterManageGasStation().setRenderer(mRendererGasStation);
    }

    public DefaultClusterRenderer<AbstractClusterMarker> getRendererGasStation() {
        return mRendererGasStation;
    }

    public ClusterManager<AbstractClusterMarker> getClusterManageGasStation() {
        return mClusterManagerGasStation;
    }

    public void setClusterManagerGasStation() {
        // Replaces the manager with an empty one on the same MarkerManager. Earlier items are not
        // carried over, and the new manager uses the library's default renderer until
        // setRendererGasStation is called again.
        mClusterManagerGasStation = new ClusterManager<AbstractClusterMarker>(mContext, mMap, markerManager);
        mClusterManagerGasStation.setOnClusterItemClickListener(item -> {
            Marker marker = mRendererGasStation.getMarker(item);
            marker.setTitle(item.getMarkerOptions().getTitle());
            marker.setSnippet(item.getMarkerOptions().getSnippet());
            marker.showInfoWindow();

            return false;
        });
    }

    public void cluster() {
        if (mClusterManagerGasStation != null) {
            mClusterManagerGasStation.cluster();
        }
    }

    public MarkerManager getMarkerManager() {
        return markerManager;
    }

    public void moveMarker(AbstractClusterMarker abstractClusterMarker, LatLng lastKnownLocation) {
        // Moves only a marker that is already drawn; an item that is inside a cluster or not yet
        // rendered is left as it is.
        if (mRendererGasStation.getMarker(abstractClusterMarker) != null) {
            mRendererGasStation.getMarker(abstractClusterMarker)
                    .setPosition(lastKnownLocation);
        }
    }

    public void resumeMarkers(HashMap<String, AbstractClusterMarker> itemsByIds) {
        // Null values are skipped. cluster() runs once per key, so n entries trigger n
        // re-clusterings.
        for (String key : itemsByIds.keySet()) {
            AbstractClusterMarker abstractClusterMarker = itemsByIds.get(key);
            if (abstractClusterMarker != null) {
                mClusterManagerGasStation.addItem(abstractClusterMarker);
            }
            cluster();
        }
    }
}
