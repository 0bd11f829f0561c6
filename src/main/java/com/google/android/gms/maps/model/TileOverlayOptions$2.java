package com.google.android.gms.maps.model;

/**
 * Lets a local TileProvider answer tile requests that arrive through the delegate interface.
 */
class TileOverlayOptions$2 extends com.google.android.gms.maps.model.internal.o.a {
    TileProvider tileProvider;

    @Override
    public Tile getTile(int x, int y, int zoom) {
        // Every request is forwarded as is, so tileProvider must be set before use.
        return this.tileProvider.getTile(x, y, zoom);
    }
}
