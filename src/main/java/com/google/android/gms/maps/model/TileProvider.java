package com.google.android.gms.maps.model;

/** Gives the map the tile image at a position and zoom. */
public interface TileProvider {
    /** There is no tile at the position. */
    Tile NO_TILE = new Tile(-1, -1, null);

    /** The tile, {@link #NO_TILE} for none, or null when it cannot be had now. */
    Tile getTile(int x, int y, int zoom);
}
