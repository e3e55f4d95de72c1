// Stand-in for com.google.android.gms.maps.OnMapReadyCallback (Google Maps, play-services-maps;
// needs the Play services renderer, absent here).
package com.google.android.gms.maps;

public interface OnMapReadyCallback {
    void onMapReady(GoogleMap googleMap);
}
