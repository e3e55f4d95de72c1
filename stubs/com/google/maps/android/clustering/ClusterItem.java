// Stand-in for com.google.maps.android.clustering.ClusterItem (android-maps-utils; the Play
// services map it works on is replaced by a stand-in here).
package com.google.maps.android.clustering;

import com.google.android.gms.maps.model.LatLng;

public interface ClusterItem {
    LatLng getPosition();

    String getTitle();

    String getSnippet();
}
