/*
 * Stand-in for Google Maps (play-services-maps draws only through Google Play services, which these
 * machines lack; a map is a renderer and is not rebuilt here). Only the members the app calls: the
 * map keeps its camera, markers and tile overlays, calls back getMapAsync and map clicks, and asks
 * each tile overlay's TileProvider for the tile under the camera.
 */
package com.google.android.gms.maps.model;

import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Supplier;

public final class TileOverlay {
    private static final ExecutorService TILE_LOADER = Executors.newSingleThreadExecutor();

    private final TileProvider tileProvider;
    private final List<TileOverlay> overlays;
    private final Supplier<CameraPosition> camera;
    private float transparency;

    public TileOverlay(TileOverlayOptions options, List<TileOverlay> overlays, Supplier<CameraPosition> camera) {
        this.tileProvider = options.tileProvider;
        this.transparency = options.transparency;
        this.overlays = overlays;
        this.camera = camera;
    }

    public float getTransparency() {
        return transparency;
    }

    public void setTransparency(float transparency) {
        this.transparency = transparency;
    }

    public void remove() {
        overlays.remove(this);
    }

    /** Asks the provider again, off the main thread, for the tile under the camera. */
    public void clearTileCache() {
        CameraPosition position = camera.get();
        int zoom = (int) position.zoom;
        int n = 1 << zoom;
        double sinLat = Math.sin(Math.toRadians(position.target.latitude));
        int x = (int) Math.floor((position.target.longitude + 180) / 360 * n);
        int y = (int) Math.floor((0.5 - Math.log((1 + sinLat) / (1 - sinLat)) / (4 * Math.PI)) * n);
        int tileX = Math.max(0, Math.min(n - 1, x));
        int tileY = Math.max(0, Math.min(n - 1, y));
        TILE_LOADER.execute(() -> {
            if (overlays.contains(this)) {
                tileProvider.getTile(tileX, tileY, zoom);
            }
        });
    }
}
