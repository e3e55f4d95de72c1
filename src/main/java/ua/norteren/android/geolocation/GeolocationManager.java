/*
 * Wraps the fused location client. It builds one high-accuracy request from the interval settings
 * and hands the updates either to a caller's callback or to a default callback that pushes each
 * new LatLng into an Rx emitter. Call startLocationUpdates after construction and
 * stopLocationUpdates to end them. Stopping also writes the last known location, set from outside,
 * to preferences as "lat,lng"; getLastKnownLocation reads that string back.
 */
package ua.norteren.android.geolocation;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.maps.model.LatLng;

import io.reactivex.Emitter;

import ua.norteren.android.controls.AppConstants;
import ua.norteren.android.controls.PreferencesManager;

public class GeolocationManager {

    private Context mContext;
    private FusedLocationProviderClient mFusedLocationProviderClient;
    private LocationRequest mLocationRequest;
    private LocationCallback mLocationCallback;
    /**
     * Only the first constructor sets this, so with the other constructors the default callback
     * receives locations but forwards none.
     */
    private Emitter<LatLng> mLocationObserver;
    private LatLng mLastKnownLocation;

    /**
     * Both intervals go straight to LocationRequest, which reads them as milliseconds.
     */
    private int mIntervalTime = AppConstants.LOCATION_INTERVAL;
    private int mLocationFastestInterval = AppConstants.LOCATION_FASTEST_INTERVAL;

    public GeolocationManager(Context context, Emitter<LatLng> locationObserver) {
        mContext = context;
        mLocationObserver = locationObserver;
        init();
    }

    public GeolocationManager(Context context, LocationCallback locationCallback) {
        mContext = context;
        mLocationCallback = locationCallback;
        init();
    }

    public GeolocationManager(Context context, LocationCallback locationCallback, int intervalTime, int locationFastestInterval) {
        mContext = context;
        mLocationCallback = locationCallback;
        mIntervalTime = intervalTime;
        mLocationFastestInterval = locationFastestInterval;
        init();
    }

    public GeolocationManager(Context context, int intervalTime, int locationFastestInterval) {
        mContext = context;
        mIntervalTime = intervalTime;
        mLocationFastestInterval = locationFastestInterval;
        init();
    }

    /**
     * Every constructor calls this last, so the intervals and any callback passed in are already
     * set when the request is built.
     */
    public void init() {
        mFusedLocationProviderClient = new FusedLocationProviderClient(mContext);
        mLocationRequest = new LocationRequest();
        mLocationRequest.setFastestInterval(mLocationFastestInterval);
        mLocationRequest.setInterval(mIntervalTime);
        mLocationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);

        // A callback passed to a constructor is kept as is; only when none was given is the
        // emitter-forwarding one created.
        if (mLocationCallback == null) {
            mLocationCallback = new LocationCallback() {
                @Override
                public void onLocationResult(LocationResult locationResult) {
                    if (locationResult == null) {
                        return;
                    }
                    // Only the newest location in a batch is forwarded.
                    LatLng latLng = new LatLng(locationResult.getLastLocation().getLatitude(), locationResult.getLastLocation().getLongitude());
                    if (mLocationObserver != null) mLocationObserver.onNext(latLng);
                }
            };
        }
    }

    public void startLocationUpdates(Context context) {
        // Returns silently when neither fine nor coarse permission is granted; the caller is not
        // told that no updates will arrive.
        if (ActivityCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) !=
                PackageManager.PERMISSION_GRANTED
                && ActivityCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) !=
                PackageManager.PERMISSION_GRANTED) {
            return;
        }
        // With a null Looper the fused client delivers callbacks on the calling thread's looper,
        // so this needs to be called from a thread that has one, such as the main thread.
        mFusedLocationProviderClient.requestLocationUpdates(mLocationRequest,
                mLocationCallback,
                null /* Looper */);
    }

    public void stopLocationUpdates() {
        // The same callback instance must be removed as the one that was registered, which is why
        // it is kept in a field.
        mFusedLocationProviderClient.removeLocationUpdates(mLocationCallback);
        saveLastKnownLocation();
    }

    public void setLastKnownLocation(LatLng lastKnownLocation) {
        mLastKnownLocation = lastKnownLocation;
    }

    private void saveLastKnownLocation() {
        // Nothing is written until setLastKnownLocation has been called, so an earlier saved value
        // stays in place.
        if (mLastKnownLocation != null) {
            PreferencesManager.get().putString(AppConstants.PREF_KEY_LAST_KNOWN_LOCATION,
                    String.valueOf(mLastKnownLocation.latitude) + "," + mLastKnownLocation.longitude);
        }
    }

    public LatLng getLastKnownLocation() {
        String location = PreferencesManager.get().getString(AppConstants.PREF_KEY_LAST_KNOWN_LOCATION, "");
        if (!location.isEmpty()) {
            // For example "50.45,30.52" splits into two parts and gives LatLng(50.45, 30.52). A
            // part that is not a number makes parseDouble throw NumberFormatException.
            String[] latlng = location.split(",");
            if (latlng.length >= 2
                    && !latlng[0].isEmpty()
                    && !latlng[1].isEmpty()) {
                double lat = Double.parseDouble(latlng[0]);
                double lng = Double.parseDouble(latlng[1]);
                return new LatLng(lat, lng);
            }
        }
        // Returned when nothing has been stored or the stored text lacks two non-empty parts.
        return null;
    }
}
