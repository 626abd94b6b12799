package app.map;

import android.content.Context;
import android.graphics.Bitmap;

import com.bumptech.glide.n_2;
import com.google.android.gms.maps.model.Tile;
import com.google.android.gms.maps.model.TileProvider;

import e6.i_2;

import java.io.ByteArrayOutputStream;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

import n5.j_2;

/**
 * Map tiles loaded by URL through Glide. Subclasses supply the URL for each x, y and zoom.
 */
public abstract class GlideTileProvider implements TileProvider {
    public final n_2 glideRequests;
    public final int tileHeight;
    public final int tileWidth;

    public abstract String getTileUrl(int x, int y, int z);

    public GlideTileProvider(Context ctx, int tileWidth, int tileHeight) {
        this.tileWidth = tileWidth;
        this.tileHeight = tileHeight;
        this.glideRequests = com.bumptech.glide.b_2.F(ctx).X(i_2.a1(j_2.a).u().J0(false));
    }

    public final byte[] renderTile(int x, int y, int z) {
        // Blocks the calling thread until the image loads or fails.
        Future<Bitmap> future = this.glideRequests.u().q(getTileUrl(x, y, z)).H1();
        Bitmap tile = null;
        try {
            tile = future.get();
        } catch (ExecutionException | InterruptedException e) {
        }
        // A failed or interrupted load leaves tile null, and getTile turns that into NO_TILE.
        if (tile == null) {
            return null;
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // PNG is lossless, so the quality value 100 has no effect on the output.
        tile.compress(Bitmap.CompressFormat.PNG, 100, out);
        return out.toByteArray();
    }

    @Override
    public Tile getTile(int x, int y, int z) {
        byte[] image = renderTile(x, y, z);
        if (image == null) {
            // NO_TILE tells the map that no tile exists at this coordinate.
            return NO_TILE;
        }
        // The reported size is half the configured size; for example, 512 by 512 becomes 256 by
        // 256.
        return new Tile(this.tileWidth / 2, this.tileHeight / 2, image);
    }
}
