/*
 * Stand-in for Google Maps (play-services-maps draws only through Google Play services, which these
 * machines lack; a map is a renderer and is not rebuilt here). Only the members the app calls: the
 * map keeps its camera, markers and tile overlays, calls back getMapAsync and map clicks, and asks
 * each tile overlay's TileProvider for the tile under the camera.
 */
package com.google.android.gms.maps.model;

import java.util.List;

public final class Marker {
    private final List<Marker> markers;
    private LatLng position;

    public Marker(MarkerOptions options, List<Marker> markers) {
        this.position = options.position;
        this.markers = markers;
    }

    public void setPosition(LatLng position) {
        this.position = position;
    }

    public void remove() {
        markers.remove(this);
    }
}
