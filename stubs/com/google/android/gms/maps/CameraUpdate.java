// Stand-in for com.google.android.gms.maps.CameraUpdate (Google Maps, play-services-maps; needs the
// Play services renderer, absent here): the camera position a move goes to.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;

public final class CameraUpdate {
    final CameraPosition position;

    CameraUpdate(CameraPosition position) {
        this.position = position;
    }
}
