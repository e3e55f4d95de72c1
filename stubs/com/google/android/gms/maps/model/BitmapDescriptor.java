// Stand-in for com.google.android.gms.maps.model.BitmapDescriptor (Google Maps, play-services-maps;
// needs the Play services renderer, absent here): a plain bitmap for a marker icon.
package com.google.android.gms.maps.model;

import android.graphics.Bitmap;

public final class BitmapDescriptor {
    private final Bitmap bitmap;

    BitmapDescriptor(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    /** Stand-in internal: the map draws marker views with it. */
    public Bitmap getBitmap() {
        return bitmap;
    }
}
