/*
 * Keeps a single user-location marker on a map and glides it to each new fix. The first position
 * adds the marker; later ones start a frame-by-frame linear animation driven by a Handler. Any
 * animation still running is cancelled first, so only one moves the marker at a time. It also
 * holds the icon that MapManager uses for station markers.
 */
package ua.norteren.android.geolocation;

import android.location.Location;
import android.os.Handler;
import android.os.SystemClock;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import ua.norteren.android.R;
import ua.norteren.android.controls.AppConstants;
import ua.norteren.android.utils.GraphicManager;

public class MarkerManager {

    private GoogleMap mMap;
    private Runnable markerAnimationRunnable;
    private Marker mUserMarker;
    private BitmapDescriptor mMarkerIcon;
    private Handler markerAnimationHandler;

    public MarkerManager(GoogleMap map) {
        mMap = map;
        // A Handler built without a Looper binds to the looper of the constructing thread, so the
        // animation frames run on that thread.
        markerAnimationHandler = new Handler();
    }

    public void changeUserMarkerLocation(final LatLng position) {

        if (mUserMarker == null) {
            mUserMarker = mMap.addMarker(new MarkerOptions()
                    .position(position)
                    .icon(BitmapDescriptorFactory.fromBitmap(
                            GraphicManager.getResizeBitmapFromRes(R.drawable.ic_user_marker,
                                    R.dimen.icon_size_medium)))
            );
        } else {
            animateMarker(mUserMarker, position);
        }
    }

    private void animateMarker(final Marker marker,
                               final LatLng toPosition) {
        final long start = SystemClock.uptimeMillis();
        // The animation starts from where the marker is now, which may be partway through an
        // earlier animation.
        final LatLng startLatLng = marker.getPosition();

        float[] results = new float[1];
        Location.distanceBetween(startLatLng.latitude, startLatLng.longitude,
                toPosition.latitude, toPosition.longitude, results);
        float distanceInMeter = results[0];

        if (markerAnimationRunnable != null) {
            markerAnimationHandler.removeCallbacks(markerAnimationRunnable);
        }

        // Moves of half a metre or less skip the animation and snap straight to the target.
        if (distanceInMeter > 0.5) {
            final Interpolator interpolator = new LinearInterpolator();
            markerAnimationRunnable = new Runnable() {

                @Override
                public void run() {
                    long elapsed = SystemClock.uptimeMillis() - start;
                    // Progress is elapsed time divided by the fastest location interval, so the
                    // glide takes one such interval. For example, with a 1000 ms interval, 250 ms
                    // in gives t = 0.25 and the marker is a quarter of the way along.
                    float t = interpolator.getInterpolation((float) elapsed
                            / AppConstants.LOCATION_FASTEST_INTERVAL);
                    // progress is capped at 1 so the marker stops exactly at the target
                    double d = t > 1.0F ? 1.0F : t;
                    double lng = (toPosition.longitude - startLatLng.longitude) * d
                            + startLatLng.longitude;
                    double lat = (toPosition.latitude - startLatLng.latitude) * d
                            + startLatLng.latitude;
                    marker.setPosition(new LatLng(lat, lng));
                    // Frames repeat about every 16 ms, close to 60 per second, until the target is
                    // reached.
                    if (d < 1.0) {
                        markerAnimationHandler.postDelayed(this, 16);
                    }
                }
            };
            markerAnimationHandler.post(markerAnimationRunnable);
        } else {
            marker.setPosition(toPosition);
        }

    }

    public void setMarkerIcon(BitmapDescriptor markerIcon) {
        mMarkerIcon = markerIcon;
    }

    public BitmapDescriptor getMarkerIcon() {
        return mMarkerIcon;
    }
}
