/*
 * Stand-in for Google Maps (play-services-maps draws only through Google Play services, which these
 * machines lack; a map is a renderer and is not rebuilt here). Only the members the app calls: the
 * map keeps its camera, markers and tile overlays, calls back getMapAsync and map clicks, and asks
 * each tile overlay's TileProvider for the tile under the camera.
 */
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;

public final class CameraUpdateFactory {
    private CameraUpdateFactory() {
    }

    public static CameraUpdate newCameraPosition(CameraPosition position) {
        return new CameraUpdate(position);
    }

    public static CameraUpdate newLatLngZoom(LatLng target, float zoom) {
        return new CameraUpdate(CameraPosition.fromLatLngZoom(target, zoom));
    }
}
