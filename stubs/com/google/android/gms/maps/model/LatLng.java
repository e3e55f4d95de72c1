// Stand-in for com.google.android.gms.maps.model.LatLng (Google Maps, play-services-maps): the map
// needs Google's renderer inside the Play services host, which this machine lacks, so the whole
// maps API the app calls is replaced by plain stand-ins.
package com.google.android.gms.maps.model;

public final class LatLng {
    public final double latitude;
    public final double longitude;

    public LatLng(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }
}
