// Stand-in for com.google.android.gms.maps.MapsInitializer (Google Maps, play-services-maps; needs
// the Play services renderer, absent here). The stand-in map needs no set-up.
package com.google.android.gms.maps;

import android.content.Context;

public final class MapsInitializer {

    private MapsInitializer() {
    }

    public static void initialize(Context context) {
    }
}
