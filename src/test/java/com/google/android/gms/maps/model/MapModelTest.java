/*
 * Tests map model handles, tile overlay options and URL tiles. Handles wrap a MapObjectDelegate
 * and take equality and hash codes from it, so handles over separate delegates with one id are
 * equal, and a removed delegate makes hashCode throw RuntimeRemoteException. TileOverlayOptions
 * are written to a parcel and read back, and the received provider still calls the caller's own.
 * UrlTileProvider reads the bytes at a tile's URL and gives them the size passed to its
 * constructor.
 */
package com.google.android.gms.maps.model;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.os.Parcel;

import com.google.android.gms.stubs.MapObjectDelegate;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;
import java.net.MalformedURLException;
import java.net.URL;

/** Map object handles, tile overlay options as the map engine gets them, and URL tiles. */
@RunWith(RobolectricTestRunner.class)
public class MapModelTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void handlesAreEqualWhenTheEngineSaysSo() {
        MapObjectDelegate first = new MapObjectDelegate("m1");
        // Separate delegate objects with the same id m1 give equal markers.
        assertEquals(new Marker(first), new Marker(new MapObjectDelegate("m1")));
        assertFalse(new Circle(first).equals(new Circle(new MapObjectDelegate("c2"))));
        assertEquals(new Polyline(first).hashCode(), new Polyline(new MapObjectDelegate("m1")).hashCode());
        assertTrue(new TileOverlay(first).equals(new TileOverlay(first)));
        // After remove, a handle over this delegate fails when asked for its hash, whatever the
        // handle type.
        first.remove();
        try {
            new Polygon(first).hashCode();
            fail();
        } catch (RuntimeRemoteException expected) {
            // the engine no longer knows the object
        }
    }

    @Test
    public void theEngineGetsTilesFromTheCallersProviderThroughTheParcel() {
        final Tile tile = new Tile(256, 256, new byte[] {1, 2, 3});
        TileOverlayOptions options = new TileOverlayOptions().tileProvider(new TileProvider() {
            @Override
            public Tile getTile(int x, int y, int zoom) {
                // Only tile (1,2,3) exists; every other position answers NO_TILE.
                return x == 1 && y == 2 && zoom == 3 ? tile : NO_TILE;
            }
        }).zIndex(2.5f).visible(false).fadeIn(false);
        Parcel parcel = Parcel.obtain();
        options.writeToParcel(parcel, 0);
        // Rewinds the parcel so reading starts where writing began.
        parcel.setDataPosition(0);
        TileOverlayOptions received = TileOverlayOptions.CREATOR.createFromParcel(parcel);
        // assertSame shows the received provider reaches the caller's provider and its very Tile
        // object, not a copy.
        assertSame(tile, received.getTileProvider().getTile(1, 2, 3));
        assertSame(TileProvider.NO_TILE, received.getTileProvider().getTile(0, 0, 0));
        assertEquals(2.5f, received.getZIndex(), 0);
        assertFalse(received.isVisible());
        assertFalse(received.getFadeIn());
    }

    @Test
    public void urlTilesHaveTheProvidersSizeOrAreMissing() throws Exception {
        // Named zoom-x-y to match getTileUrl: x=1, y=2, zoom=3 maps to 3-1-2.png.
        final File image = folder.newFile("3-1-2.png");
        try (FileOutputStream out = new FileOutputStream(image)) {
            out.write(new byte[5000]);
        }
        UrlTileProvider provider = new UrlTileProvider(512, 256) {
            @Override
            public URL getTileUrl(int x, int y, int zoom) {
                try {
                    // Zooms above 5 get no URL; below that the URL is built whether or not the
                    // file exists.
                    return zoom > 5 ? null : new File(folder.getRoot(), zoom + "-" + x + "-" + y + ".png").toURI().toURL();
                } catch (MalformedURLException e) {
                    throw new AssertionError(e);
                }
            }
        };
        // The size comes from the constructor's 512 and 256, not from the file, which holds 5000
        // zero bytes.
        Tile tile = provider.getTile(1, 2, 3);
        assertEquals(512, tile.width);
        assertEquals(256, tile.height);
        assertArrayEquals(new byte[5000], tile.data);
        // Zoom 9 is above 5, so getTileUrl returns null and the provider answers NO_TILE.
        assertSame(TileProvider.NO_TILE, provider.getTile(1, 2, 9));
        // Zoom 3 yields a URL for 3-7-7.png, a file never written, and the provider answers null
        // rather than NO_TILE.
        assertNull(provider.getTile(7, 7, 3));
    }
}
