/*
 * ImageManager loads images by uri, here into a jx view subclass that records every drawable it is
 * given and into a listener for a file that does not exist. The loads finish asynchronously, so
 * each test polls with waitFor until enough callbacks have arrived. The first test writes a real
 * PNG into a temporary folder so that decoding can succeed.
 */
package com.google.android.gms.common.images;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import com.google.android.gms.internal.jv;
import com.google.android.gms.internal.jx;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import host.Host;

/** Images loaded into views and listeners by uri. */
@RunWith(RobolectricTestRunner.class)
public class ImageManagerTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * JUnit makes a new test instance for each test, so each test gets its own manager.
     */
    private final ImageManager manager = ImageManager.create(RuntimeEnvironment.getApplication());

    /**
     * The loop polls at most 500 times, about five seconds, running Host.idle after each 10 ms
     * sleep; if the count is never reached it returns quietly and leaves the assertions to fail.
     */
    private static void waitFor(List<?> done, int count) throws InterruptedException {
        for (int i = 0; i < 500 && done.size() < count; i++) {
            Thread.sleep(10);
            Host.idle();
        }
    }

    @Test
    public void theViewShowsTheDefaultThenFadesToTheLoadedImage() throws Exception {
        File file = folder.newFile("avatar.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // An 8 by 8 bitmap compressed at quality 100 gives a small file that decodes.
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Uri uri = Uri.fromFile(file);
        final List<Drawable> shown = new ArrayList<Drawable>();
        jx view = new jx(RuntimeEnvironment.getApplication()) {
            @Override
            public void setImageDrawable(Drawable drawable) {
                super.setImageDrawable(drawable);
                shown.add(drawable);
            }
        };
        manager.loadImage(view, uri, android.R.drawable.ic_delete);
        // Two drawables are expected: first the ic_delete default, then a jv whose iT is the
        // decoded BitmapDrawable.
        waitFor(shown, 2);
        assertTrue(shown.get(1) instanceof jv);
        assertTrue(((jv) shown.get(1)).iT() instanceof BitmapDrawable);
        assertEquals(uri, view.getLoadedUri());
        // loaded once, a second view gets it at once and without fading
        jx again = new jx(RuntimeEnvironment.getApplication());
        manager.loadImage(again, uri, 0);
        // This check runs right after loadImage with no waitFor, so the drawable must already be
        // set when the call returns.
        assertTrue(again.getDrawable() instanceof BitmapDrawable);
    }

    @Test
    public void aListenerHearsOfAnImageThatCannotBeRead() throws Exception {
        final List<Object> heard = new ArrayList<Object>();
        final Uri missing = Uri.fromFile(new File(folder.getRoot(), "missing.png"));
        manager.loadImage(new ImageManager.OnImageLoadedListener() {
            @Override
            public void onImageLoaded(Uri uri, Drawable drawable, boolean isRequestedDrawable) {
                heard.add(uri);
                heard.add(drawable);
                heard.add(isRequestedDrawable);
            }
        }, missing);
        // The listener adds three entries per call: the requested uri, a null drawable because the
        // file is missing, and false.
        waitFor(heard, 3);
        assertEquals(missing, heard.get(0));
        assertNull(heard.get(1));
        assertFalse((Boolean) heard.get(2));
    }
}
