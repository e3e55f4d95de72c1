/*
 * Map tab of the geolocation screen. setupView injects, creates a MapManager, requests the
 * fine-location permission and adds a home marker when arguments are present. Map initialisation
 * happens at most once in prepareMap, started either by a PrepareMapEvent or by the home-marker
 * path. Location updates run between onResume and onPause. A LocationsReadyEvent replaces all
 * markers, a MoveCameraEvent moves the camera, and a CloseNavDrawerEvent requests a snapshot that
 * is shown in the placeholder image.
 */
package ua.norteren.android.ui.geolocation.map;

import android.Manifest;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import ua.norteren.android.R;
import ua.norteren.android.controls.AppConstants;
import ua.norteren.android.databinding.FragmentMapBinding;
import ua.norteren.android.event.ActivityEvent;
import ua.norteren.android.event.MapEvent;
import ua.norteren.android.geolocation.AbstractClusterMarker;
import ua.norteren.android.geolocation.GasStationMarker;
import ua.norteren.android.geolocation.MapManager;
import ua.norteren.android.model.list.LocationItem;
import ua.norteren.android.ui.base.BaseFragment;
import ua.norteren.android.ui.geolocation.GeolocationMvpPresenter;
import ua.norteren.android.ui.geolocation.GeolocationMvpView;

public class MapFragment extends BaseFragment implements GoogleMap.SnapshotReadyCallback{

    @Inject
    GeolocationMvpPresenter<GeolocationMvpView> mPresenter;

    /**
     * Argument keys written by newInstance and read by addHomeMarker.
     */
    private static final String KEY_LAT = "key_lat";
    private static final String KEY_LNG = "key_lng";
    private static final String KEY_SNIPPET = "key_snippet";

    MapManager mMapManager;
    SupportMapFragment mapFragment;
    private FragmentMapBinding binding;

    public MapFragment() {
        setCategory(AppConstants.FRAGMENT_CATEGORY_GEOLOCATION);
    }

    /**
     * Only fragments built here get arguments; the pager's default constructor leaves them null,
     * so no home marker is added.
     */
    public static MapFragment newInstance(MarkerOptions markerOptions) {

        MapFragment fragment = new MapFragment();
        Bundle args = new Bundle();

        args.putDouble(KEY_LAT, markerOptions.getPosition().latitude);
        args.putDouble(KEY_LNG, markerOptions.getPosition().longitude);
        args.putString(KEY_SNIPPET, markerOptions.getSnippet());
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = FragmentMapBinding.inflate(getLayoutInflater(), container, false);
        return binding.getRoot();
    }

    @Override
    protected void setupView(View view) {
        getBaseActivity().getActivityComponent().inject(this);

        // init map
        mMapManager = new MapManager(getContext());

        // init rx permissions
        RxPermissions rxPermissions = new RxPermissions(this);
        // The result of the request is not used; subscribe only starts it.
        rxPermissions.request(Manifest.permission.ACCESS_FINE_LOCATION)
                .subscribe();

        // Must follow the MapManager creation, since addHomeMarker uses it.
        addHomeMarker();
    }

    @Override
    public void onStart() {
        super.onStart();
        EventBus.getDefault().register(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mMapManager != null) {
            // Started on resume and stopped in onPause, so updates only run while the map is in
            // the foreground.
            mMapManager.startLocationsUpdate();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mMapManager != null) {
            mMapManager.stopLocationUpdate();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDestroyView() {
        binding = null;
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mMapManager != null) {
            // Released in onDestroy, not onDestroyView, matching the MapManager that is kept for
            // the fragment's whole life.
            mMapManager.resetClusterManager();
        }
    }

    @Subscribe
    public void onLocationsReadyEvent(MapEvent.LocationsReadyEvent event) {
        // Clearing first means the map shows only the latest list, for example a filtered result,
        // not the union with earlier ones.
        mMapManager.clearMarkers();

        // set locations
        List<AbstractClusterMarker> markerList = new ArrayList<>();
        for (LocationItem location : event.getLocationList()) {
            // Every station marker uses the same icon taken from the MapManager.
            markerList.add(new GasStationMarker(location, mMapManager.getMarkerIcon()));
        }

        mMapManager.setMarkerItems(markerList);
    }

    @Subscribe
    public void onPrepareMapEvent(MapEvent.PrepareMapEvent event) {
        prepareMap();
    }

    private void addHomeMarker() {
        if (getArguments() == null) {
            // Without arguments there is no home position, and map setup waits for a
            // PrepareMapEvent instead.
            return;
        }

        AbstractClusterMarker homeMarker = new AbstractClusterMarker();

        homeMarker.setMarkerOptions(new MarkerOptions()
                .position(new LatLng(
                        getArguments().getDouble(KEY_LAT),
                        getArguments().getDouble(KEY_LNG)))
                .snippet(getArguments().getString(KEY_SNIPPET)));

        // Set before prepareMap, so the home marker is already known when the map initialises.
        mMapManager.setHomeMarker(homeMarker);

        // Initialises the map right away instead of waiting for the delayed PrepareMapEvent.
        prepareMap();
    }

    private void prepareMap() {
        // init the map only once
        if (mapFragment == null) {
            // The SupportMapFragment with id R.id.map is looked up in the child fragment manager;
            // this fragment is passed to init as the SnapshotReadyCallback.
            mapFragment = (SupportMapFragment) getChildFragmentManager().findFragmentById(R.id.map);
            mMapManager.init(mapFragment, this);
        }
    }

    @Subscribe
    public void onCameraMoveEvent(MapEvent.MoveCameraEvent event) {
        if (mMapManager != null) {
            // getPostion is the event's own accessor name.
            mMapManager.moveCameraToPosition(event.getPostion());
        }
    }

    @Subscribe
    public void onCloseNavDrawerEvent(ActivityEvent.CloseNavDrawerEvent event) {
        if (mMapManager != null) {
            // The bitmap later comes back through onSnapshotReady.
            mMapManager.getMapSnapshot();
        }
    }

    @Override
    public void onSnapshotReady(Bitmap bitmap) {
        // A snapshot arriving after onDestroyView finds the binding null and is dropped.
        if (binding != null && binding.mapPlaceholder != null) {
            binding.mapPlaceholder.setImageBitmap(bitmap);
        }
    }
}
