/*
 * Map tile provider that fetches each tile image through Glide and hands it to the Maps SDK as PNG
 * bytes. Subclasses supply only getTileUrl. getTile calls renderTile, which blocks the calling
 * thread on the Glide request, encodes the bitmap and then releases the request. A failed or
 * interrupted load becomes NO_TILE.
 */
package app.map;

import com.bumptech.glide.Glide;
import android.content.Context;
import android.graphics.Bitmap;

import com.bumptech.glide.RequestManager;
import com.google.android.gms.maps.model.Tile;
import com.google.android.gms.maps.model.TileProvider;

import com.bumptech.glide.request.FutureTarget;
import com.bumptech.glide.request.RequestOptions;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

public abstract class GlideTileProvider implements TileProvider {
    public final RequestManager glideRequests;
    public final int tileHeight;
    public final int tileWidth;

    public abstract String getTileUrl(int x, int y, int z);

    public GlideTileProvider(Context ctx, int tileWidth, int tileHeight) {
        this.tileWidth = tileWidth;
        this.tileHeight = tileHeight;
        // Glide caches both the fetched and the decoded images on disk and keeps its memory cache
        // on, so a tile loaded before can be served from a cache.
        this.glideRequests = Glide.with(ctx).setDefaultRequestOptions(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.ALL).dontAnimate().skipMemoryCache(false));
    }

    public final byte[] renderTile(int x, int y, int z) {
        FutureTarget<Bitmap> future = this.glideRequests.asBitmap().load(getTileUrl(x, y, z)).submit();
        Bitmap tile = null;
        try {
            // Blocks until Glide delivers the bitmap or fails. A load error arrives as an
            // ExecutionException, is logged, and leaves tile null.
            tile = future.get();
        } catch (ExecutionException e) {
            Log.w("GlideTileProvider", "Tile load failed", e);
        } catch (InterruptedException e) {
            // Restores the interrupt flag so code higher up the call stack can still see it. Tile
            // stays null, and the method returns null.
            Thread.currentThread().interrupt();
        }
        if (tile == null) {
            // The future is cleared even on failure so that Glide releases the request.
            this.glideRequests.clear(future);
            return null;
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // The compression runs before clear, because clearing hands the bitmap back to Glide,
        // which may reuse it. PNG is lossless, so the quality value of 100 is ignored.
        tile.compress(Bitmap.CompressFormat.PNG, 100, out);
        this.glideRequests.clear(future);
        return out.toByteArray();
    }

    @Override
    public Tile getTile(int x, int y, int z) {
        byte[] image = renderTile(x, y, z);
        if (image == null) {
            // NO_TILE marks this coordinate as having no tile.
            return NO_TILE;
        }
        // The reported size is half the constructor values: for 512 by 512, the Tile states 256 by
        // 256, while the PNG keeps the bitmap's own pixel size.
        return new Tile(this.tileWidth / 2, this.tileHeight / 2, image);
    }
}
