/*
 * Hosts a Google Maps MapView inside a view overlay and passes each lifecycle event on to it.
 * onLoad or onRestore builds the map with createMapView and feeds it any state that onSaveState
 * nested under MAP_VIEW_BUNDLE_KEY. The start, resume, pause, stop, low-memory and save calls then
 * use that mapView, so they need it created and not yet released by onDestroy or onDestroyView.
 * cameraPosition, set by moveToAnimated, sets the starting camera of the next map built.
 */
package app.map;

import android.content.Context;
import android.os.Bundle;
import android.view.ViewGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.GoogleMapOptions;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;

public abstract class BaseMapHolder extends ViewOverlay implements OnMapReadyCallback {
    /**
     * Key in the host's bundle that holds the map's own saved state apart from other entries.
     */
    public static final String MAP_VIEW_BUNDLE_KEY = "MapViewBundleKey";
    public LongLatitude cameraPosition = null;
    public Marker marker = null;
    public MapView mapView;
    public boolean resumed = false;

    public BaseMapHolder(@NonNull Context context, @NonNull ViewGroup root) {
        super(context, root);
    }

    @CallSuper
    @Override
    public void onRestore(@Nullable Bundle savedState) {
        // A null savedState, or one without the nested bundle, hands onCreate null, so the map
        // starts with no restored state.
        Bundle mapViewBundle = savedState != null ? savedState.getBundle(MAP_VIEW_BUNDLE_KEY) : null;

        mapView = createMapView();
        mapView.onCreate(mapViewBundle);
    }

    @CallSuper
    @Override
    public void onLoad(@Nullable Bundle savedState) {
        Bundle mapViewBundle = savedState != null ? savedState.getBundle(MAP_VIEW_BUNDLE_KEY) : null;

        mapView = createMapView();
        mapView.onCreate(mapViewBundle);
    }

    @CallSuper
    @Override
    public void onDestroy() {
        if (mapView != null) {
            mapView.onDestroy();
            mapView = null;
        }
    }

    @CallSuper
    @Override
    public void onDestroyView() {
        resumed = false;
        // Teardown here is gated on rootView rather than on mapView, and it also removes every
        // child view from rootView.
        if (rootView != null) {
            mapView.onDestroy();
            mapView = null;
            rootView.removeAllViews();
        }
    }

    @CallSuper
    @Override
    public void onLowMemory() {
        mapView.onLowMemory();
    }

    @CallSuper
    @Override
    public void onPause() {
        mapView.onPause();
        resumed = false;
    }

    @CallSuper
    @Override
    public void onResume() {
        resumed = true;
        mapView.onResume();
    }

    @CallSuper
    @Override
    public void onSaveState(@NonNull Bundle outState) {
        // An existing nested bundle is reused so the map writes into it, and it is put back under
        // the key in both cases.
        Bundle mapViewBundle = outState.getBundle(MAP_VIEW_BUNDLE_KEY);

        if (mapViewBundle == null) {
            mapViewBundle = new Bundle();
        }

        mapView.onSaveInstanceState(mapViewBundle);

        outState.putBundle(MAP_VIEW_BUNDLE_KEY, mapViewBundle);
    }

    @CallSuper
    @Override
    public void onStart() {
        mapView.onStart();
    }

    @CallSuper
    @Override
    public void onStop() {
        mapView.onStop();
    }

    @Override
    public void moveToAnimated(@NonNull LongLatitude coordinates, boolean viewChanged) {
        // The coordinates are only recorded here; the live map's camera is not moved, and they
        // take effect when createMapView next builds a map.
        cameraPosition = coordinates;

        if (viewChanged) {
            clear();
        }
    }

    public final MapView createMapView() {
        // Hybrid map with rotate, tilt and zoom gestures and the compass and toolbar switched off,
        // while the on-screen zoom buttons stay on.
        GoogleMapOptions mapOptions = new GoogleMapOptions()
                .compassEnabled(false)
                .mapToolbarEnabled(false)
                .mapType(GoogleMap.MAP_TYPE_HYBRID)
                .rotateGesturesEnabled(false)
                .zoomControlsEnabled(true)
                .zoomGesturesEnabled(false)
                .tiltGesturesEnabled(false);

        if (cameraPosition != null) {
            CameraPosition position = buildCameraPosition();
            mapOptions.camera(position);
        }

        return new MapView(context, mapOptions);
    }

    public final CameraPosition buildCameraPosition() {
        // Example: latitude 48.2 and longitude 16.4 give a target of LatLng(48.2, 16.4) at the
        // fixed zoom 6; a null cameraPosition gives null.
        return cameraPosition != null ? CameraPosition.builder()
                .target(new LatLng(cameraPosition.latitude, cameraPosition.longitude))
                .zoom(6)
                .build() : null;
    }

    public final MapView getMapView() {
        return mapView;
    }

    public final boolean isResumed() {
        return resumed;
    }
}
