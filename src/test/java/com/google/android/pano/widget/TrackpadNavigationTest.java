/*
 * Drives TrackpadNavigation with synthetic trackpad swipes over a row of six buttons and judges
 * the result by which button has focus, how many clicks fired and which flings the row recorded.
 * Every test starts with the example's trackpad added, touch mode off and focus on the first
 * button. Each event goes straight to deliverGenericMotionEvent, and the row passed to the
 * navigation records the flings it is handed.
 */
package com.google.android.pano.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.content.Context;
import android.view.InputDevice;
import android.view.MotionEvent;
import android.widget.Button;
import android.widget.LinearLayout;

import com.google.android.pano.example.WidgetsExample;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowInstrumentation;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = WidgetsExample.DeviceMotionEvent.class)
public class TrackpadNavigationTest {

    /** A row of buttons that records the navigation events reaching it. */
    static class Row extends LinearLayout implements TrackpadNavigation.OnNavigationEventHandler {
        /**
         * Holds each handled fling as "fling <direction> <repeats>" in arrival order, which the
         * tests compare through toString.
         */
        final ArrayList<String> events = new ArrayList<String>();

        Row(Context context) {
            super(context);
        }

        @Override
        public boolean onNavigationEvent(TrackpadNavigation.NavigationEvent event) {
            // Only type 3 is cast to FlingEvent and recorded; every other type returns false, so
            // the row does not consume it.
            if (event.type == 3) {
                TrackpadNavigation.FlingEvent fling = (TrackpadNavigation.FlingEvent) event;
                events.add("fling " + fling.direction + " " + fling.repeats);
                return true;
            }
            return false;
        }
    }

    private Row mRow;
    private final Button[] mButtons = new Button[6];
    private int mClicks;
    private TrackpadNavigation mNavigation;

    @Before
    public void setUp() {
        WidgetsExample.addTrackpad();
        // Touch mode is turned off before the activity is built, because in touch mode a plain
        // Button refuses requestFocus and the focus checks would fail.
        ShadowInstrumentation.getInstrumentation().setInTouchMode(false);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        mRow = new Row(activity);
        for (int i = 0; i < mButtons.length; i++) {
            mButtons[i] = new Button(activity);
            mButtons[i].setOnClickListener(v -> mClicks++);
            mRow.addView(mButtons[i], new LinearLayout.LayoutParams(100, 100));
        }
        activity.setContentView(mRow);
        ShadowLooper.idleMainLooper();
        mButtons[0].requestFocus();
        mNavigation = new TrackpadNavigation(mRow);
    }

    @Test
    public void slowTravelPastThresholdSendsOneDpadKey() {
        // 70 px over one second passes the threshold slowly, so exactly one key is sent and focus
        // moves from button 0 to button 1.
        Trackpad.swipe(mNavigation::deliverGenericMotionEvent, 1000, 70, 0, 1000);
        assertSame(mButtons[1], mRow.findFocus());
        // 30 px right and 10 px down stays under that threshold, so no key is sent, and neither
        // slow swipe produced a fling.
        Trackpad.swipe(mNavigation::deliverGenericMotionEvent, 3000, 30, 10, 1000);
        assertSame(mButtons[1], mRow.findFocus());
        assertEquals(0, mRow.events.size());
    }

    @Test
    public void fastSwipeSendsKeysAndFlingThatCountsRepeats() {
        // 200 px in 100 ms is fast: focus jumps two buttons and one fling is recorded.
        Trackpad.swipe(mNavigation::deliverGenericMotionEvent, 1000, 200, 0, 100);
        assertSame(mButtons[2], mRow.findFocus());
        Trackpad.swipe(mNavigation::deliverGenericMotionEvent, 2000, 200, 0, 100);
        Trackpad.swipe(mNavigation::deliverGenericMotionEvent, 3000, -200, 0, 100);
        // The second rightward fling counts as a repeat (1); the leftward one resets the count to
        // 0 and reports another direction value, 17 instead of 66.
        assertEquals("[fling 66 0, fling 66 1, fling 17 0]", mRow.events.toString());
    }

    @Test
    public void tapClicksTheFocusedView() {
        // A swipe of zero distance acts as a tap, clicking the focused button once.
        Trackpad.swipe(mNavigation::deliverGenericMotionEvent, 1000, 0, 0, 100);
        assertEquals(1, mClicks);
    }

    @Test
    public void movesFollowTheTrackedPointerWhateverItsIndex() {
        MotionEvent.PointerProperties[] props = {new MotionEvent.PointerProperties(),
                new MotionEvent.PointerProperties()};
        // Ids 3 and 5 differ from the indexes 0 and 1, so reading a pointer by index instead of by
        // id would give the wrong one.
        props[0].id = 3;
        props[1].id = 5;
        MotionEvent.PointerCoords[] coords = {new MotionEvent.PointerCoords(), new MotionEvent.PointerCoords()};
        coords[0].x = 500;
        coords[1].x = 500;
        MotionEvent down = MotionEvent.obtain(0, 1000, MotionEvent.ACTION_DOWN, 1,
                new MotionEvent.PointerProperties[] {props[1]}, new MotionEvent.PointerCoords[] {coords[1]},
                0, 0, 1f, 1f, Trackpad.ID, 0, InputDevice.SOURCE_TOUCH_NAVIGATION, 0);
        mNavigation.deliverGenericMotionEvent(down);
        coords[1].x = 570;
        // Here id 5 sits at index 1 and has moved 70 px right, while id 3 at index 0 stays at 500;
        // focus moving proves the move was read from id 5.
        mNavigation.deliverGenericMotionEvent(MotionEvent.obtain(0, 1500, MotionEvent.ACTION_MOVE, 2,
                props, coords, 0, 0, 1f, 1f, Trackpad.ID, 0, InputDevice.SOURCE_TOUCH_NAVIGATION, 0));
        assertSame(mButtons[1], mRow.findFocus());
    }
}
