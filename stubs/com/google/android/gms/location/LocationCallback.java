// Stand-in for com.google.android.gms.location.LocationCallback (fused location,
// play-services-location): the fused provider runs inside the Play services host, absent here.
package com.google.android.gms.location;

public abstract class LocationCallback {
    public void onLocationResult(LocationResult result) {
    }
}
