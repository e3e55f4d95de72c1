/*
 * Supplies the map's info window for a marker as a view whose text is the marker's snippet. It
 * replaces the whole default window frame.
 */
package ua.norteren.android.geolocation;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;

import ua.norteren.android.databinding.LayoutMarkerInfoWindowBinding;
import ua.norteren.android.di.annotations.ActivityContext;

public class CustomInfoWindowAdapter implements GoogleMap.InfoWindowAdapter {

    private Context mContext;

    public CustomInfoWindowAdapter(@ActivityContext Context context) {
        this.mContext = context;
    }

    @Override
    public View getInfoWindow(Marker marker) {
        // A null return here makes the map call getInfoContents next, and that also returns null,
        // so snippet-less markers get the default window.
        if (marker.getSnippet() == null) return null;

        // A new layout is inflated from the stored context on every call.
        LayoutMarkerInfoWindowBinding binding = LayoutMarkerInfoWindowBinding.inflate(LayoutInflater.from(mContext));

        binding.textDescription.setText(marker.getSnippet());
        return binding.getRoot();
    }

    @Override
    public View getInfoContents(Marker marker) {
        return null;
    }
}
