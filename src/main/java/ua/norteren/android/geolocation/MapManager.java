/*
 * Wires a Google map to the device location and to a clustered set of station markers. init asks
 * for the map asynchronously and subscribes to a location stream whose emitter feeds a new
 * GeolocationManager. onMapReady then builds the MarkerManager and, through prepareMap, a fresh
 * MapClusterManager with its renderer and listeners, and announces readiness on the EventBus. Each
 * location fix moves the user marker and may post a distance update. The camera is centred on the
 * first fix, or not at all when a home marker is shown. The marker-list methods and camera moves
 * depend on the map and the cluster manager already existing.
 */
package ua.norteren.android.geolocation;

import android.content.Context;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.maps.android.clustering.ClusterItem;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

import ua.norteren.android.R;
import ua.norteren.android.controls.AppConstants;
import ua.norteren.android.di.annotations.ActivityContext;
import ua.norteren.android.event.MapEvent;
import ua.norteren.android.utils.GraphicManager;

public class MapManager implements OnMapReadyCallback {

    private GoogleMap mMap;
    private Context mContext;
    private GeolocationManager mGeolocationManager;
    private Observable<LatLng> mLocationObservable;
    private AbstractClusterMarker mHomeMarker;
    private MapClusterManager mMapClusterManager;
    private MarkerManager mMarkerManager;

    /**
     * Set once the camera has been centred, either by the first location fix or by showing the
     * home marker, so later fixes do not move the camera again.
     */
    private boolean mCameraFlag;
    private GoogleMap.SnapshotReadyCallback mSnapshotReadyCallback;

    /**
     * Starts with no home marker; one only takes effect if setHomeMarker is called before
     * onMapReady runs prepareMap.
     */
    public MapManager(@ActivityContext Context context) {
        mContext = context;
        mHomeMarker = null;
    }

    public void init(SupportMapFragment mapFragment, GoogleMap.SnapshotReadyCallback snapshotReadyCallback) {
        mSnapshotReadyCallback = snapshotReadyCallback;
        mapFragment.getMapAsync(this);

        // The create lambda runs when subscribe is called just below, since no scheduler is given,
        // so mGeolocationManager exists from then on and pushes each fix through the emitter into
        // onLocationUpdate.
        mLocationObservable = Observable.create((ObservableEmitter<LatLng> emitter) -> {
            mGeolocationManager = new GeolocationManager(mContext, emitter);
            mGeolocationManager.startLocationUpdates(mContext);

        });
        mLocationObservable.subscribe(this::onLocationUpdate);
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        mMap = googleMap;
        // Centres on the last known fix if there is one; a null location leaves the camera
        // untouched.
        moveCameraToPosition(mGeolocationManager.getLastKnownLocation());
        mMarkerManager = new MarkerManager(mMap);
        mMarkerManager.setMarkerIcon(BitmapDescriptorFactory
                .fromBitmap(GraphicManager.getResizeBitmapFromRes(R.drawable.ic_marker_gas_station,
                        R.dimen.icon_size_marker)));

        // Cleared here so the next location fix centres the camera, unless prepareMap shows the
        // home marker and sets it again.
        mCameraFlag = false;
        prepareMap();
        // Posted last, once the marker manager, cluster manager and listeners are in place, so
        // subscribers can already add items.
        EventBus.getDefault().post(new MapEvent.OnMapReadyEvent());
    }

    private void prepareMap() {

        // Any earlier cluster manager is emptied before it is replaced.
        if (mMapClusterManager != null) {
            mMapClusterManager.clearItems();
            mMapClusterManager = null;
        }

        mMapClusterManager = new MapClusterManager(mContext, mMap);

        GasStationClusterRender gasStationRender =
                new GasStationClusterRender(mContext, mMap, mMapClusterManager.getClusterManageGasStation());
        mMapClusterManager.setRendererGasStation(gasStationRender);

        // Reclustering each time the camera settles regroups the markers for the new view.
        mMap.setOnCameraIdleListener(() -> {
            if (mMapClusterManager != null) {
                mMapClusterManager.cluster();
            }
        });

        mMap.setOnMarkerClickListener(marker -> {
            // Tagged markers are consumed by returning true, which suppresses the map's default
            // info window and camera move. Untagged ones are passed to the cluster manager's
            // marker manager and return false, so the default behaviour still runs.
            if (marker.getTag() == null) {
                if (mMapClusterManager != null) {
                    mMapClusterManager.getMarkerManager().onMarkerClick(marker);
                }
                return false;
            } else {
                return true;
            }
        });

        mMap.setOnInfoWindowClickListener(marker -> {
            if (mMapClusterManager == null) {
                return;
            }
            // Only markers that the renderer maps back to a cluster item react, and their info
            // window is hidden after the click is handled.
            ClusterItem clusterItem = mMapClusterManager.getRendererGasStation().getClusterItem(marker);
            if (clusterItem != null) {
                mMapClusterManager.onClusterItemInfoWindowClick(clusterItem);
                marker.hideInfoWindow();
            }
        });

        mMap.setInfoWindowAdapter(new CustomInfoWindowAdapter(mContext));

        // The home marker takes the gas station icon and the camera jumps to it. The flag stops
        // the first location fix from moving the camera away.
        if (mHomeMarker != null) {
            mCameraFlag = true;
            mHomeMarker.getMarkerOptions().icon(mMarkerManager.getMarkerIcon());
            moveCameraToPosition(mHomeMarker.getPosition());
            mMapClusterManager.addItem(mHomeMarker);
            mMapClusterManager.cluster();
        }

    }

    private void onLocationUpdate(LatLng position) {
        mGeolocationManager.setLastKnownLocation(position);

        if (mMarkerManager != null) {
            mMarkerManager.changeUserMarkerLocation(position);
        }

        if (!mCameraFlag && mMap != null) {
            moveCameraToPosition(position);
            mCameraFlag = true;
        }

        // Distance events are posted only when LocationsManager asks for them.
        if (LocationsManager.getInstance().isNeedDistanceUpdate()) {
            EventBus.getDefault().post(new MapEvent.UpdateDistanceEvent(position));
        }
    }

    public void clearMarkers() {
        if (mMapClusterManager != null) {
            mMapClusterManager.clearItems();
        }
    }

    /**
     * Needs the cluster manager built by prepareMap, so call it only after onMapReady and not
     * after resetClusterManager. It reclusters once after all items are added, rather than once
     * per item.
     */
    public void setMarkerItems(List<AbstractClusterMarker> items) {
        for (AbstractClusterMarker nextItem : items) {
            mMapClusterManager.addItem(nextItem);
        }
        mMapClusterManager.cluster();
    }

    /**
     * Unlike clearMarkers, this also drops the cluster manager. The camera-idle and info-window
     * listeners then do nothing until onMapReady builds a new one.
     */
    public void resetClusterManager() {
        if (mMapClusterManager != null) {
            mMapClusterManager.clearItems();
            mMapClusterManager = null;
        }
    }

    public void setHomeMarker(AbstractClusterMarker clusterPosition) {
        mHomeMarker = clusterPosition;
    }

    public GoogleMap getMap() {
        return mMap;
    }

    public void startLocationsUpdate() {
        if (mGeolocationManager != null) {
            mGeolocationManager.startLocationUpdates(mContext);
        }
    }

    public void stopLocationUpdate() {
        if (mGeolocationManager != null) {
            mGeolocationManager.stopLocationUpdates();
        }
    }

    /**
     * Uses mMap without a check, so callers must wait for onMapReady; a null target is ignored.
     */
    public void moveCameraToPosition(LatLng latLng) {
        if (latLng != null) {
            CameraPosition cameraPosition = new CameraPosition.Builder().target(latLng).zoom(AppConstants.CAMERA_ZOOM).build();
            mMap.moveCamera(CameraUpdateFactory.newCameraPosition(cameraPosition));
        }
    }

    /**
     * Does nothing before the map is ready; the image goes to the callback given to init.
     */
    public void getMapSnapshot() {
        if (mMap != null) {
            mMap.snapshot(mSnapshotReadyCallback);
        }
    }

    public BitmapDescriptor getMarkerIcon() {
        return mMarkerManager != null ? mMarkerManager.getMarkerIcon() : null;
    }
}
