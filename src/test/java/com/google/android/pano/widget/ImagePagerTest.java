/*
 * Tests an ImageViewPager fed by an ImagePagerAdapter, along with the bitmap and drawable
 * downloaders behind it, using real PNG files written to the cache directory. Each of three photos
 * has an 8 by 8 low resolution file and a 160 by 120 high resolution one in the same colour, so
 * the width of the bitmap an ImageView shows tells which one has loaded. Loading happens in the
 * background, so waitFor sleeps and idles the main looper until a condition holds. Pages are found
 * by their title text, because the pager keeps only some pages as children.
 */
package com.google.android.pano.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.pano.R;
import com.google.android.pano.example.WidgetsExample;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = WidgetsExample.DeviceMotionEvent.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ImagePagerTest {
    private Activity mActivity;
    private ImageViewPager mPager;
    private File mDir;

    @Before
    public void setUp() throws Exception {
        WidgetsExample.addTrackpad();
        mActivity = Robolectric.buildActivity(Activity.class).setup().get();
        mDir = mActivity.getCacheDir();
        for (int i = 0; i < 3; i++) {
            // Widths of 8 and 160 differ, which is all shownWidth needs to tell the low image from
            // the high one.
            WidgetsExample.save(WidgetsExample.solid(8, 8, 0xff43a047), new File(mDir, "low" + i + ".png"));
            WidgetsExample.save(WidgetsExample.solid(160, 120, 0xff43a047), new File(mDir, "high" + i + ".png"));
        }
        mPager = new ImageViewPager(mActivity);
        FrameLayout frame = new FrameLayout(mActivity);
        frame.addView(mPager, new FrameLayout.LayoutParams(640, 160));
        mActivity.setContentView(frame);
        ShadowLooper.idleMainLooper();
    }

    private Uri file(String name) {
        return Uri.fromFile(new File(mDir, name));
    }

    private class Photos extends ImagePagerAdapter {
        /**
         * Set by setPosition and read by bindContent and both uri methods, so they answer for the
         * last position set.
         */
        private int mPosition;

        Photos() {
            super(mActivity, R.layout.default_metadata_view, R.id.art);
        }

        @Override
        public int getCount() {
            return 3;
        }

        @Override
        protected void setPosition(int position) {
            mPosition = position;
        }

        @Override
        protected void bindContent(View v) {
            ((TextView) v.findViewById(R.id.title)).setText("Photo " + mPosition);
        }

        @Override
        protected Intent.ShortcutIconResource getImageResource() {
            // Returning null leaves the two uris as the only images this adapter supplies.
            return null;
        }

        /**
         * The requested size is ignored: each position always maps to its own file.
         */
        @Override
        protected Uri getLowResolutionUri(int width, int height) {
            return file("low" + mPosition + ".png");
        }

        @Override
        protected Uri getHighResolutionUri(int width, int height) {
            return file("high" + mPosition + ".png");
        }
    }

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 1000 && !condition.getAsBoolean(); i++) {
            Thread.sleep(20);
            // Each pass also idles the main looper, so callbacks posted to the main thread run
            // while the test waits.
            ShadowLooper.idleMainLooper();
        }
        assertTrue(condition.getAsBoolean());
    }

    /**
     * Returns the art view of the child page titled "Photo " plus the position, or null when that
     * page is not currently a child.
     */
    private ImageView art(int position) {
        for (int i = 0; i < mPager.getChildCount(); i++) {
            View page = mPager.getChildAt(i);
            if (((TextView) page.findViewById(R.id.title)).getText().toString().equals("Photo " + position)) {
                return page.findViewById(R.id.art);
            }
        }
        return null;
    }

    /**
     * Returns 0 when there is no image or the drawable is not a BitmapDrawable, so a missing page
     * or a placeholder counts as not loaded.
     */
    private static int shownWidth(ImageView image) {
        return image != null && image.getDrawable() instanceof BitmapDrawable
                ? ((BitmapDrawable) image.getDrawable()).getBitmap().getWidth() : 0;
    }

    @Test
    public void pagesLoadLowThenHighImageAndTurnWithTheTrackpad() throws Exception {
        mPager.setAdapter(new Photos());
        // Page 1, the neighbour of page 0, also reaches high resolution, so the pager builds and
        // loads adjacent pages too.
        waitFor(() -> shownWidth(art(0)) == 160 && shownWidth(art(1)) == 160);
        assertEquals(View.VISIBLE, art(0).getVisibility());
        // A trackpad swipe turns exactly one page, after which page 2 becomes a neighbour and
        // loads as well.
        Trackpad.swipe(mPager::onGenericMotionEvent, 1000, 400, 0, 100);
        assertEquals(1, mPager.getCurrentItem());
        waitFor(() -> shownWidth(art(2)) == 160);
    }

    @Test
    public void recycledPageShowsCachedHighResolutionImageAtOnce() throws Exception {
        mPager.setAdapter(new Photos());
        waitFor(() -> shownWidth(art(0)) == 160);
        // Jumping to page 2 drops page 0 from the children, so returning to it rebuilds the page.
        mPager.setCurrentItem(2);
        assertEquals(null, art(0));
        mPager.setCurrentItem(0);
        // The rebuilt page shows the 160 px image at once, with no waiting, so the high resolution
        // bitmap is served from a cache.
        assertEquals(160, shownWidth(art(0)));
    }

    @Test
    public void cancelledDownloadNeverArrives() throws Exception {
        final boolean[] arrived = new boolean[2];
        BitmapDownloader downloader = BitmapDownloader.getInstance(mActivity);
        BitmapDownloader.BitmapCallback cancelled = new BitmapDownloader.BitmapCallback() {
            @Override
            public void onBitmapRetrieved(Bitmap bitmap) {
                arrived[0] = true;
            }
        };
        downloader.getBitmap(new BitmapWorkerOptions.Builder(mActivity).resource(file("low2.png")).build(), cancelled);
        // The first cancel finds the pending request and returns true; the second finds nothing to
        // cancel and returns false.
        assertTrue(downloader.cancelDownload(cancelled));
        assertFalse(downloader.cancelDownload(cancelled));
        // A missing file calls back with null. Waiting for that callback gives the cancelled
        // request time to have arrived had it not been cancelled.
        downloader.getBitmap(new BitmapWorkerOptions.Builder(mActivity).resource(file("missing.png")).build(),
                new BitmapDownloader.BitmapCallback() {
                    @Override
                    public void onBitmapRetrieved(Bitmap bitmap) {
                        arrived[1] = bitmap == null;
                    }
                });
        waitFor(() -> arrived[1]);
        assertFalse(arrived[0]);
    }

    @Test
    public void fadeCallbackShowsTheDrawable() throws Exception {
        ImageView image = new ImageView(mActivity);
        // ImageViewDownloadFadeCallback puts the downloaded image on the view and fades it in.
        DrawableDownloader.getInstance(mActivity).getBitmap(
                new BitmapWorkerOptions.Builder(mActivity).resource(file("high1.png")).build(),
                new ImageViewDownloadFadeCallback(image));
        waitFor(() -> shownWidth(image) == 160);
        // Half a second of looper time lets the fade run to full alpha.
        ShadowLooper.idleMainLooper(500, java.util.concurrent.TimeUnit.MILLISECONDS);
        assertEquals(1f, image.getAlpha(), 0f);
    }
}
