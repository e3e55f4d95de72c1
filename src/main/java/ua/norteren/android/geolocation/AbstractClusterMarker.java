/*
 * Base map item for the clustering library that carries a MarkerOptions together with the
 * position, title, snippet and tag that clustering reads. Setting the options copies their
 * position, snippet and title into the item's own fields.
 */
package ua.norteren.android.geolocation;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.maps.android.clustering.ClusterItem;

/**
 * The other setters change only the item's own fields, so the stored MarkerOptions can drift from
 * what getPosition, getTitle and getSnippet report.
 */
public class AbstractClusterMarker implements ClusterItem {
    private MarkerOptions mMarkerOptions;
    private LatLng mPosition;
    private String mTitle;
    private String mSnippet;
    private Object mTag;

    @Override
    public LatLng getPosition() {
        return mPosition;
    }

    public void setPosition(LatLng position) {
        mPosition = position;
    }

    public MarkerOptions getMarkerOptions() {
        return mMarkerOptions;
    }

    /**
     * Must not get null, because the options are read right after they are stored; the renderer
     * later reuses their icon.
     */
    public void setMarkerOptions(MarkerOptions markerOptions) {
        mMarkerOptions = markerOptions;
        setPosition(mMarkerOptions.getPosition());
        setSnippet(mMarkerOptions.getSnippet());
        setTitle(mMarkerOptions.getTitle());
    }

    @Override
    public String getSnippet() {
        return mSnippet;
    }

    public void setSnippet(String snippet) {
        mSnippet = snippet;
    }

    @Override
    public String getTitle() {
        return mTitle;
    }

    public void setTitle(String title) {
        mTitle = title;
    }

    public Object getTag() {
        return mTag;
    }

    public void setTag(Object tag) {
        this.mTag = tag;
    }
}
