/*
 * Drives a CursorWebView with synthetic trackpad motion events, using the trackpad device and
 * motion event shadow from WidgetsExample. A subclass measures to its spec and sets its own frame,
 * so the view gets a 640 by 160 size and can be drawn to a bitmap, where a painted pixel marks the
 * cursor. Choreographer frames are paused and spaced 16 ms apart, so advancing the looper clock
 * steps scrolling frame by frame. The tests cover cursor movement, the center key, edge scrolling
 * and forwarding of pause and resume.
 */
package com.google.android.pano.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.pano.R;
import com.google.android.pano.example.WidgetsExample;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = WidgetsExample.DeviceMotionEvent.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CursorWebViewTest {

    /** Robolectric's WebView has no engine to take its size and frame: this does it. */
    static class SizedCursorWebView extends CursorWebView {
        SizedCursorWebView(Context context) {
            super(context);
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            // getDefaultSize with a default of 0 takes the size each spec offers, here the 640 by
            // 160 from the frame's layout params.
            setMeasuredDimension(getDefaultSize(0, widthMeasureSpec), getDefaultSize(0, heightMeasureSpec));
        }

        @Override
        protected boolean setFrame(int left, int top, int right, int bottom) {
            // Writes mRight and mBottom directly, leaving left and top at 0, then calls
            // onSizeChanged itself with an old size of 0 by 0. This way the view's size-dependent
            // code runs as it would after a real layout pass.
            ReflectionHelpers.setField(View.class, this, "mRight", right - left);
            ReflectionHelpers.setField(View.class, this, "mBottom", bottom - top);
            onSizeChanged(right - left, bottom - top, 0, 0);
            return true;
        }
    }

    private CursorWebView mWeb;
    private float mPixelsPerUnit;

    @Before
    public void setUp() {
        // a canvas keeps to the app's target SDK, as the device sets it when the app starts
        ReflectionHelpers.callStaticMethod(Canvas.class, "setCompatibilityVersion",
                ReflectionHelpers.ClassParameter.from(int.class, 34));
        // Adds the example trackpad device before any view is built.
        WidgetsExample.addTrackpad();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        mWeb = new SizedCursorWebView(activity);
        FrameLayout frame = new FrameLayout(activity);
        frame.addView(mWeb, new FrameLayout.LayoutParams(640, 160));
        activity.setContentView(frame);
        ShadowLooper.idleMainLooper();
        // a frame every 16 ms, so a scroll that goes on runs frame by frame as time passes
        ShadowChoreographer.setPaused(true);
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(16));
        // Every test starts with the view active and resumed; the pause and resume test relies on
        // this onResume call having been made.
        mWeb.setActive(true);
        mWeb.onResume();
        // the trackpad has 10 units a millimetre
        mPixelsPerUnit = activity.getResources().getDimension(R.dimen.pixels_per_mm) / 10;
    }

    /**
     * Draws the whole view onto a fresh transparent bitmap and reports whether the pixel at (x, y)
     * was painted. The tests take a painted pixel as the cursor being there.
     */
    private boolean cursorAt(float x, float y) {
        Bitmap bitmap = Bitmap.createBitmap(640, 160, Bitmap.Config.ARGB_8888);
        mWeb.draw(new Canvas(bitmap));
        return bitmap.getPixel((int) x, (int) y) != 0;
    }

    @Test
    public void cursorFollowsTheFingerAndCenterKeyTouchesThere() {
        // Before any motion, the cursor is drawn at the view's centre, 320 by 80.
        assertTrue(cursorAt(320, 80));
        long t = 1000;
        mWeb.onGenericMotionEvent(Trackpad.event(MotionEvent.ACTION_DOWN, t, 500, 250));
        // The finger moves 100 trackpad units right. At 10 units a millimetre that is 10 mm, or
        // 100 * mPixelsPerUnit pixels; for example, 50 px when pixels_per_mm is 5.
        mWeb.onGenericMotionEvent(Trackpad.event(MotionEvent.ACTION_MOVE, t + 50, 600, 250));
        mWeb.onGenericMotionEvent(Trackpad.event(MotionEvent.ACTION_UP, t + 60, 600, 250));
        ShadowLooper.idleMainLooper();
        assertFalse(cursorAt(320, 80));
        assertTrue(cursorAt(320 + 100 * mPixelsPerUnit, 80));
        // Both halves of the center key press are consumed once the cursor is over the page.
        assertTrue(mWeb.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_CENTER)));
        assertTrue(mWeb.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DPAD_CENTER)));
    }

    @Test
    public void cursorAtAnEdgeScrollsUntilItBouncesOut() {
        // the tuning broadcast slows the scroll to at most 8 px a frame
        mWeb.getContext().sendBroadcast(new Intent("scroll").putExtra("min", 1).putExtra("max", 8));
        // Idling delivers the tuning broadcast before the gesture starts.
        ShadowLooper.idleMainLooper();
        long t = 1000;
        mWeb.onGenericMotionEvent(Trackpad.event(MotionEvent.ACTION_DOWN, t, 500, 250));
        // A 500 unit move takes the cursor far enough right to hit the edge and start the page
        // scrolling.
        mWeb.onGenericMotionEvent(Trackpad.event(MotionEvent.ACTION_MOVE, t + 50, 1000, 250));
        // With the finger still down, 100 ms of looper time runs about six 16 ms frames of
        // scrolling.
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        int held = mWeb.getScrollX();
        assertTrue(held > 0);
        mWeb.onGenericMotionEvent(Trackpad.event(MotionEvent.ACTION_UP, t + 100, 1000, 250));
        // After lift the scroll carries on and settles. Ten seconds is ample for that, and a
        // second ten seconds confirms it no longer moves.
        ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS);
        int stopped = mWeb.getScrollX();
        ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS);
        assertEquals(stopped, mWeb.getScrollX());
        // The scroll went on after lift but stopped short of one view width, 640 px.
        assertTrue(stopped > held && stopped < 640);
    }

    @Test
    public void pauseAndResumeReachTheWebView() {
        // onResume was already called in setUp, so after onPause the WebView's shadow has recorded
        // both.
        mWeb.onPause();
        assertTrue(Shadows.shadowOf(mWeb).wasOnResumeCalled());
        assertTrue(Shadows.shadowOf(mWeb).wasOnPauseCalled());
    }
}
