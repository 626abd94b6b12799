/*
 * Stand-in for Google Maps (play-services-maps draws only through Google Play services, which these
 * machines lack; a map is a renderer and is not rebuilt here). Only the members the app calls: the
 * map keeps its camera, markers and tile overlays, calls back getMapAsync and map clicks, and asks
 * each tile overlay's TileProvider for the tile under the camera.
 */
package com.google.android.gms.maps;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;

public class MapView extends FrameLayout {
    private final GoogleMap map;

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        map = new GoogleMap(new GoogleMapOptions());
        setClickable(true);
    }

    public MapView(Context context, GoogleMapOptions options) {
        super(context);
        map = new GoogleMap(options);
        setClickable(true);
    }

    public void getMapAsync(OnMapReadyCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.onMapReady(map));
    }

    /** A tap reaches the map's click listener with the position under it (Web Mercator, 256 px tiles). */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            CameraPosition camera = map.getCameraPosition();
            double worldSize = 256 * Math.pow(2, camera.zoom) * getResources().getDisplayMetrics().density;
            double centerX = (camera.target.longitude + 180) / 360 * worldSize;
            double sinLat = Math.sin(Math.toRadians(camera.target.latitude));
            double centerY = (0.5 - Math.log((1 + sinLat) / (1 - sinLat)) / (4 * Math.PI)) * worldSize;
            double x = centerX + event.getX() - getWidth() / 2.0;
            double y = centerY + event.getY() - getHeight() / 2.0;
            double longitude = x / worldSize * 360 - 180;
            double latitude = Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - 2 * y / worldSize))));
            map.click(new LatLng(latitude, longitude));
        }
        return super.onTouchEvent(event);
    }

    public void onCreate(Bundle savedInstanceState) {
    }

    public void onStart() {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onStop() {
    }

    public void onDestroy() {
    }

    public void onLowMemory() {
    }

    public void onSaveInstanceState(Bundle outState) {
    }
}
