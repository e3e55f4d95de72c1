// Stand-in for com.google.android.gms.maps.GoogleMap (Google Maps, play-services-maps): the real
// map is drawn by Google's renderer inside the Play services host, absent here. No tiles: markers
// are image views placed on the map surface by a Web Mercator projection of the camera; a tap on
// one goes to the marker click listener (by default it opens the info window); the info window is
// the adapter's view (or a text of title and snippet) above the marker, and a tap on it goes to
// the info window click listener. Camera moves re-place the markers and then report camera idle.
package com.google.android.gms.maps;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.LinkedHashMap;
import java.util.Map;

public class GoogleMap {

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    public interface OnInfoWindowClickListener {
        void onInfoWindowClick(Marker marker);
    }

    public interface OnCameraIdleListener {
        void onCameraIdle();
    }

    public interface InfoWindowAdapter {
        View getInfoWindow(Marker marker);

        View getInfoContents(Marker marker);
    }

    public interface SnapshotReadyCallback {
        void onSnapshotReady(Bitmap snapshot);
    }

    private final FrameLayout surface;
    private final Map<Marker, ImageView> markers = new LinkedHashMap<>();
    private CameraPosition camera = new CameraPosition.Builder().target(new LatLng(0, 0)).zoom(2).build();
    private OnMarkerClickListener markerClickListener;
    private OnInfoWindowClickListener infoWindowClickListener;
    private OnCameraIdleListener cameraIdleListener;
    private InfoWindowAdapter infoWindowAdapter;
    private Marker infoMarker;
    private View infoWindow;

    GoogleMap(FrameLayout surface) {
        this.surface = surface;
        surface.setOnClickListener(v -> showInfoWindow(null));
        surface.addOnLayoutChangeListener((v, l, t, r, b, ol, ot, or, ob) -> {
            if (r - l != or - ol || b - t != ob - ot) {
                v.post(this::placeAll);
            }
        });
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(this, options);
        ImageView view = new ImageView(surface.getContext());
        if (options.getIcon() != null) {
            view.setImageBitmap(options.getIcon().getBitmap());
        } else {
            view.setImageResource(android.R.drawable.ic_menu_mylocation);
        }
        view.setOnClickListener(v -> {
            if (markerClickListener == null || !markerClickListener.onMarkerClick(marker)) {
                // The real map also centres the camera here; the stand-in only opens the window.
                showInfoWindow(marker);
            }
        });
        markers.put(marker, view);
        surface.addView(view, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.START));
        place(marker);
        return marker;
    }

    public CameraPosition getCameraPosition() {
        return camera;
    }

    public void moveCamera(CameraUpdate update) {
        camera = update.position;
        placeAll();
        if (cameraIdleListener != null) {
            cameraIdleListener.onCameraIdle();
        }
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        markerClickListener = listener;
    }

    public void setOnInfoWindowClickListener(OnInfoWindowClickListener listener) {
        infoWindowClickListener = listener;
    }

    public void setOnCameraIdleListener(OnCameraIdleListener listener) {
        cameraIdleListener = listener;
    }

    public void setInfoWindowAdapter(InfoWindowAdapter adapter) {
        infoWindowAdapter = adapter;
    }

    /** Draws the map surface (markers and info window) into a bitmap, later on the main thread. */
    public void snapshot(SnapshotReadyCallback callback) {
        surface.post(() -> {
            Bitmap bitmap = Bitmap.createBitmap(Math.max(1, surface.getWidth()),
                    Math.max(1, surface.getHeight()), Bitmap.Config.ARGB_8888);
            surface.draw(new Canvas(bitmap));
            callback.onSnapshotReady(bitmap);
        });
    }

    /** Stand-in internal, called by Marker.setPosition. */
    public void updateMarker(Marker marker) {
        place(marker);
    }

    /** Stand-in internal, called by Marker.remove. */
    public void removeMarker(Marker marker) {
        if (marker == infoMarker) {
            showInfoWindow(null);
        }
        ImageView view = markers.remove(marker);
        if (view != null) {
            surface.removeView(view);
        }
    }

    /** Stand-in internal, called by Marker.showInfoWindow (null: hide the open window). */
    public void showInfoWindow(Marker marker) {
        if (infoWindow != null) {
            surface.removeView(infoWindow);
        }
        infoMarker = null;
        infoWindow = null;
        if (marker == null || !markers.containsKey(marker)) {
            return;
        }
        View window = infoWindowAdapter == null ? null : infoWindowAdapter.getInfoWindow(marker);
        if (window == null && infoWindowAdapter != null) {
            window = infoWindowAdapter.getInfoContents(marker);
        }
        if (window == null) {
            if (marker.getTitle() == null) {
                return;
            }
            TextView text = new TextView(surface.getContext());
            text.setBackgroundColor(0xFFFFFFFF);
            text.setText(marker.getSnippet() == null ? marker.getTitle() : marker.getTitle() + "\n" + marker.getSnippet());
            window = text;
        }
        window.setOnClickListener(v -> {
            if (infoWindowClickListener != null) {
                infoWindowClickListener.onInfoWindowClick(marker);
            }
        });
        infoMarker = marker;
        infoWindow = window;
        surface.addView(window, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.START));
        place(marker);
    }

    private void placeAll() {
        for (Marker marker : markers.keySet()) {
            place(marker);
        }
    }

    /** The marker's bottom centre sits on its point; its info window sits just above it. */
    private void place(Marker marker) {
        ImageView view = markers.get(marker);
        if (view == null) {
            return;
        }
        double scale = 256 * surface.getResources().getDisplayMetrics().density * Math.pow(2, camera.zoom);
        double x = surface.getWidth() / 2.0 + (worldX(marker.getPosition()) - worldX(camera.target)) * scale;
        double y = surface.getHeight() / 2.0 + (worldY(marker.getPosition()) - worldY(camera.target)) * scale;
        int spec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        view.measure(spec, spec);
        int top = (int) y - view.getMeasuredHeight();
        move(view, (int) x - view.getMeasuredWidth() / 2, top);
        if (marker == infoMarker) {
            infoWindow.measure(spec, spec);
            move(infoWindow, (int) x - infoWindow.getMeasuredWidth() / 2, top - infoWindow.getMeasuredHeight());
        }
    }

    private static void move(View view, int left, int top) {
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) view.getLayoutParams();
        params.leftMargin = left;
        params.topMargin = top;
        view.setLayoutParams(params);
    }

    private static double worldX(LatLng point) {
        return (point.longitude + 180) / 360;
    }

    private static double worldY(LatLng point) {
        double sin = Math.sin(Math.toRadians(point.latitude));
        return 0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI);
    }
}
