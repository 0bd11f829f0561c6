/*
 * Tests PlaybackControlsView through its package-visible child views and a listener that records
 * seeks, clicks and active changes as strings, in order. setUp leaves touch mode so d-pad keys
 * move focus between the buttons, and the key helper sends a down event then an up. Capabilities
 * are passed as raw bit masks, and the tests only read which buttons each mask makes visible. Play
 * state, playback rate, XML attributes and the SeekButton's own measuring are covered too.
 */
package com.google.android.pano.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Paint;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.google.android.pano.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowInstrumentation;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class PlaybackControlsViewTest {
    private Activity mActivity;
    private PlaybackControlsView mControls;
    private final ArrayList<String> mEvents = new ArrayList<String>();

    @Before
    public void setUp() {
        ShadowInstrumentation.getInstrumentation().setInTouchMode(false);
        mActivity = Robolectric.buildActivity(Activity.class).setup().get();
        mControls = new PlaybackControlsView(mActivity);
        mControls.addListener(new PlaybackControlsView.Listener() {
            @Override
            public void onSeek(int direction, float magnitude) {
                mEvents.add("seek " + direction + " " + magnitude);
            }

            @Override
            public void onClick(int id) {
                // Ids are logged by resource entry name, so the expected strings stay readable.
                mEvents.add("click " + mActivity.getResources().getResourceEntryName(id));
            }

            @Override
            public void onActiveChange(boolean active) {
                mEvents.add("active " + active);
            }
        });
        mActivity.setContentView(mControls);
        ShadowLooper.idleMainLooper();
    }

    private String text(int id) {
        return ((TextView) mControls.findViewById(id)).getText().toString();
    }

    private void key(int keyCode) {
        mControls.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
        mControls.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, keyCode));
    }

    @Test
    public void capabilitiesPickSeekButtonsOverPreviousAndNext() {
        // With this mask, previous and next show and rewind stays gone. Adding 0x2 and 0x40 swaps
        // previous for rewind and fast forward.
        mControls.setCapabilities(0x1 | 0x4 | 0x10 | 0x80);
        ShadowLooper.idleMainLooper();
        assertEquals(View.VISIBLE, mControls.mPrevView.getVisibility());
        assertEquals(View.VISIBLE, mControls.mNextView.getVisibility());
        assertEquals(View.GONE, mControls.mRwView.getVisibility());
        mControls.setCapabilities(0x1 | 0x2 | 0x4 | 0x10 | 0x40 | 0x80);
        ShadowLooper.idleMainLooper();
        assertEquals(View.GONE, mControls.mPrevView.getVisibility());
        assertEquals(View.VISIBLE, mControls.mRwView.getVisibility());
        assertEquals(View.VISIBLE, mControls.mFfwView.getVisibility());
    }

    @Test
    public void playStateShowsIconAndPositionMovesWhilePlaying() {
        // 3725000 ms is 1 h 2 min 5 s, shown as 1:02:05.
        mControls.setDuration(3725000);
        // In state 3 the position runs with the clock: 61 s shows 1:01, and two seconds later
        // 1:03, while the button shows the pause drawable.
        mControls.setPlayState(3, 61000, SystemClock.elapsedRealtime());
        mControls.onResume();
        ShadowLooper.idleMainLooper();
        assertSame(mControls.mPauseDrawable, mControls.mPlayView.getDrawable());
        assertEquals("1:02:05", text(R.id.controller_duration));
        assertEquals("1:01", text(R.id.controller_time));
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertEquals("1:03", text(R.id.controller_time));
        // In state 2 the position holds at 70 s, shown as 1:10, and the button goes back to the
        // play drawable.
        mControls.setPlayState(2, 70000, SystemClock.elapsedRealtime());
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertSame(mControls.mPlayDrawable, mControls.mPlayView.getDrawable());
        assertEquals("1:10", text(R.id.controller_time));
    }

    @Test
    public void dpadStepsSeekAndCenterClicks() {
        // Trace: the first right press focuses fast forward, starts the seek and sends magnitude
        // 0.2, and the second raises it to 0.4. The first left press lowers it to 0.2, and the
        // second leaves for play, ending with active false and a zero seek before the center
        // click.
        mControls.setCapabilities(0x2 | 0x4 | 0x10 | 0x40);
        ShadowLooper.idleMainLooper();
        mControls.requestFocus();
        key(KeyEvent.KEYCODE_DPAD_RIGHT);
        key(KeyEvent.KEYCODE_DPAD_RIGHT);
        assertTrue(mControls.mFfwView.hasFocus());
        key(KeyEvent.KEYCODE_DPAD_LEFT);
        key(KeyEvent.KEYCODE_DPAD_LEFT);
        assertTrue(mControls.mPlayView.hasFocus());
        key(KeyEvent.KEYCODE_DPAD_CENTER);
        assertEquals("[active true, seek 1 0.2, seek 1 0.4, seek 1 0.2, active false, seek 0 0.0, "
                + "click controller_playpause]", mEvents.toString());
    }

    @Test
    public void unsupportedDirectionEndsTheSeek() {
        mControls.setCapabilities(0x4 | 0x10 | 0x40);
        ShadowLooper.idleMainLooper();
        mControls.requestFocus();
        // With this mask a left press records only a zero seek, the same event that ends a seek.
        key(KeyEvent.KEYCODE_DPAD_LEFT);
        assertEquals("[seek 0 0.0]", mEvents.toString());
    }

    @Test
    public void rateLabelGoesToTheSeekButtonOfItsDirection() {
        // A positive rate labels fast forward, formatted as "4x" when no text is given. A negative
        // rate labels rewind with the given text and clears the other button's label.
        mControls.setPlaybackRate(4f, null);
        assertEquals("4x", mControls.mFfwView.mDisplayRate);
        assertNull(mControls.mRwView.mDisplayRate);
        mControls.setPlaybackRate(-8f, "8x back");
        assertEquals("8x back", mControls.mRwView.mDisplayRate);
        assertNull(mControls.mFfwView.mDisplayRate);
    }

    @Test
    public void attributesApplyOnceTheViewsExist() {
        PlaybackControlsView controls = new PlaybackControlsView(mActivity, Robolectric.buildAttributeSet()
                .addAttribute(R.attr.allowRewind, "true")
                .addAttribute(R.attr.allowFastForward, "true")
                .addAttribute(R.attr.ffwRwAlpha, "50")
                .build());
        // Idling lets the attributes apply once the child views exist; the seek alpha reaches the
        // button as the integer 50.
        ShadowLooper.idleMainLooper();
        assertEquals(View.VISIBLE, controls.mRwView.getVisibility());
        assertEquals(50, controls.mFfwView.mSeekAlpha);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void seekButtonMeasuresItsTextAndFollowsItsDirection() {
        SeekButton button = new SeekButton(mActivity, Robolectric.buildAttributeSet()
                .addAttribute(R.attr.seekDirection, "left")
                .addAttribute(R.attr.seekTextSize, "120sp")
                .build());
        // An unspecified measure leaves the height to the text, font bottom minus top at 120sp,
        // and a left seek direction right-aligns the text.
        button.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        Paint.FontMetrics fm = button.mTextPaint.getFontMetrics();
        assertEquals((int) (fm.bottom - fm.top), button.getMeasuredHeight());
        assertEquals(Paint.Align.RIGHT, button.mTextPaint.getTextAlign());
    }
}
