/*
 * Runs three separate checks. A PressKeyListener puts the view it scrims on a hardware layer while
 * the center key is held and takes it off on release. The scrim colour filters clamp their alpha
 * and are shared. A Speedbump reports itself expired once its life has passed on the main looper's
 * clock.
 */
package com.google.android.pano.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;

import com.google.android.pano.widget.Speedbump;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class PressScrimTest {
    @Test
    public void centerKeyScrimsTheViewWhileHeld() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Button button = new Button(activity);
        View scrimmed = new View(activity);
        button.setOnKeyListener(new PressKeyListener(scrimmed));
        activity.setContentView(button);
        // Idling the looper lets the activity lay out the button before any key is sent.
        ShadowLooper.idleMainLooper();
        button.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_CENTER));
        assertEquals(View.LAYER_TYPE_HARDWARE, scrimmed.getLayerType());
        button.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DPAD_CENTER));
        assertEquals(View.LAYER_TYPE_NONE, scrimmed.getLayerType());
        // Only the scrimmed view changes layer; the button that receives the keys keeps none
        // throughout.
        assertEquals(View.LAYER_TYPE_NONE, button.getLayerType());
    }

    @Test
    public void scrimFiltersArePinnedToByteAlphaAndShared() {
        // Alphas below 0 and above 255 return the very same filter objects as 0 and 255, so
        // filters are cached per clamped alpha.
        assertSame(FilterUtil.getScrimColorFilter(0), FilterUtil.getScrimColorFilter(-5));
        assertSame(FilterUtil.getScrimColorFilter(255), FilterUtil.getScrimColorFilter(300));
        // An alpha of 128 gives black at alpha 0x80 in the filter's colour.
        assertEquals(0x80000000, FilterUtil.getScrimColorFilter(128).getColor());
    }

    @Test
    public void speedbumpExpiresAfterItsLife() {
        Speedbump bump = new Speedbump(100);
        bump.setEnabled(true);
        assertTrue(bump.isEnabled());
        assertFalse(bump.isExpired());
        // Advancing the looper clock by 150 ms carries it past the 100 ms life passed to the
        // constructor.
        ShadowLooper.idleMainLooper(150, TimeUnit.MILLISECONDS);
        assertTrue(bump.isExpired());
    }
}
