package com.google.android.gms.maps.model;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;

/**
 * TileProvider based on a URL. Users of this class should implement getTileUrl(int, int, int) to
 * provide URLs for tiles at each different location.
 */
public abstract class UrlTileProvider implements TileProvider {
    private final int tileWidth;
    private final int tileHeight;

    /** A provider of tiles of the given size in pixels. */
    public UrlTileProvider(int width, int height) {
        this.tileWidth = width;
        this.tileHeight = height;
    }

    /**
     * Copies in 4096-byte chunks until read returns -1, then returns the total byte count.
     */
    private static long copy(InputStream input, OutputStream output) throws IOException {
        byte[] buffer = new byte[4096];
        long total = 0;
        while (true) {
            int n = input.read(buffer);
            if (n == -1) {
                return total;
            }
            output.write(buffer, 0, n);
            total += (long) n;
        }
    }

    private static byte[] readBytes(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        copy(in, out);
        return out.toByteArray();
    }

    public abstract URL getTileUrl(int x, int y, int zoom);

    @Override
    public final Tile getTile(int x, int y, int zoom) {
        URL url = getTileUrl(x, y, zoom);
        if (url == null) {
            // A null URL means no tile exists here, reported as NO_TILE rather than null.
            return NO_TILE;
        }
        Tile tile = null;
        try {
            // Any IOException leaves the tile null, marking a failed fetch as distinct from
            // NO_TILE.
            tile = new Tile(this.tileWidth, this.tileHeight, readBytes(url.openStream()));
        } catch (IOException e) {
        }
        return tile;
    }
}
