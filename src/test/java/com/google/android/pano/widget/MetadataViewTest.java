/*
 * Checks MetadataView's visibility. The view stays invisible until metadata is set, then shows the
 * title and hides empty or absent fields, showing artwork only when setMetadata's second argument
 * is true. Idling the looper after each call lets any queued updates run before the assertions.
 */
package com.google.android.pano.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.TextView;

import com.google.android.pano.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class MetadataViewTest {
    @Test
    public void showsGivenFieldsAndHidesEmptyOnes() {
        MetadataView view = new MetadataView(RuntimeEnvironment.getApplication(), null);
        ShadowLooper.idleMainLooper();
        assertEquals(View.INVISIBLE, view.getVisibility());

        MetadataView.MetadataHolder song = new MetadataView.MetadataHolder();
        song.title = "Evening Tide";
        // An empty artist is hidden just like the album, which is left null.
        song.artist = "";
        song.artwork = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        // The first call with this holder returns true.
        assertTrue(view.setMetadata(song, false));
        ShadowLooper.idleMainLooper();
        assertEquals(View.VISIBLE, view.getVisibility());
        assertEquals("Evening Tide", ((TextView) view.findViewById(R.id.title)).getText().toString());
        assertEquals(View.GONE, view.findViewById(R.id.artist).getVisibility());
        assertEquals(View.GONE, view.findViewById(R.id.album).getVisibility());
        // The artwork is set but stays hidden while the second argument is false.
        assertEquals(View.GONE, view.findViewById(R.id.art).getVisibility());

        // The same holder again returns false, yet with the flag now true the art becomes visible.
        assertFalse(view.setMetadata(song, true));
        ShadowLooper.idleMainLooper();
        assertEquals(View.VISIBLE, view.findViewById(R.id.art).getVisibility());
    }
}
