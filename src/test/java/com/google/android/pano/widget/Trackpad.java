/*
 * Builds single-pointer MotionEvents that carry the trackpad's device id and the touch-navigation
 * source, and feeds a whole down, five moves and up sequence into any consumer, so tests can drive
 * navigation without real input.
 */
package com.google.android.pano.widget;

import android.view.InputDevice;
import android.view.MotionEvent;

import com.google.android.pano.example.WidgetsExample;

import java.util.function.Consumer;

/**
 * Events of the example's touch-navigation trackpad, which a test adds with
 * {@link WidgetsExample#addTrackpad} and finds by its id through the example's shadow.
 */
public final class Trackpad {
    public static final int ID = WidgetsExample.TRACKPAD;

    private Trackpad() {
    }

    public static MotionEvent event(int action, long time, float x, float y) {
        MotionEvent event = MotionEvent.obtain(0, time, action, x, y, 1f, 1f, 0, 1f, 1f, ID, 0);
        event.setSource(InputDevice.SOURCE_TOUCH_NAVIGATION);
        return event;
    }

    /** A finger down at 500, 250, moved by dx, dy in five steps over {@code millis} and lifted. */
    public static void swipe(Consumer<MotionEvent> target, long start, float dx, float dy, long millis) {
        target.accept(event(MotionEvent.ACTION_DOWN, start, 500, 250));
        for (int i = 1; i <= 5; i++) {
            // Move i lands at i fifths of the time and the distance, with the time in integer
            // division: start 1000, millis 100 and dx 200 put move 3 at time 1060 and x 620.
            target.accept(event(MotionEvent.ACTION_MOVE, start + millis * i / 5, 500 + dx * i / 5, 250 + dy * i / 5));
        }
        target.accept(event(MotionEvent.ACTION_UP, start + millis, 500 + dx, 250 + dy));
    }
}
