/*
 * Detects down, scroll and fling gestures from touch-navigation trackpad events and ignores events
 * from other sources. onGenericMotionEvent keeps a copy of the down event and the last position. A
 * move reports the step since the previous event. The lift computes velocity from down to lift and
 * reports a fling only above the system's scaled minimum fling velocity.
 */
package com.google.android.pano.util;

import android.content.Context;
import android.view.InputDevice;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

/**
 * Turns the generic motion of a touch-navigation trackpad into down, scroll and fling calls, as
 * {@link android.view.GestureDetector} does for touches.
 */
public class TouchNavGestureDetector {

    /** Receives the gestures; each returns whether it consumed the event. */
    public interface OnGestureListener {
        boolean onDown(MotionEvent e);

        /** {@code e1} is the down event; the distances run from the last event to {@code e2}. */
        boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY);

        /** Velocities in trackpad units per second, from the down event to the lift. */
        boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY);
    }

    private final OnGestureListener mListener;
    private final int mMinimumFlingVelocity;
    /**
     * Copy of the current gesture's down event; null outside a gesture, so moves and lifts without
     * a down are ignored.
     */
    private MotionEvent mDownEvent;
    private float mLastX;
    private float mLastY;

    public TouchNavGestureDetector(Context context, OnGestureListener listener) {
        mListener = listener;
        mMinimumFlingVelocity = ViewConfiguration.get(context).getScaledMinimumFlingVelocity();
    }

    /**
     * Handles trackpad events only; returns whether the listener consumed the event.
     */
    public boolean onGenericMotionEvent(MotionEvent ev) {
        if ((ev.getSource() & InputDevice.SOURCE_TOUCH_NAVIGATION)
                != InputDevice.SOURCE_TOUCH_NAVIGATION) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // A new down while a gesture is open recycles the old copy before replacing it.
                if (mDownEvent != null) {
                    mDownEvent.recycle();
                }
                // obtain copies the event, since the system may reuse ev after dispatch.
                mDownEvent = MotionEvent.obtain(ev);
                mLastX = ev.getX();
                mLastY = ev.getY();
                return mListener.onDown(ev);
            case MotionEvent.ACTION_MOVE:
                if (mDownEvent == null) {
                    return false;
                }
                // Distances are the last position minus the current one, as in GestureDetector:
                // moving right by 5 gives distanceX of -5.
                float distanceX = mLastX - ev.getX();
                float distanceY = mLastY - ev.getY();
                mLastX = ev.getX();
                mLastY = ev.getY();
                return mListener.onScroll(mDownEvent, ev, distanceX, distanceY);
            case MotionEvent.ACTION_UP:
                if (mDownEvent == null) {
                    return false;
                }
                MotionEvent down = mDownEvent;
                mDownEvent = null;
                // At least 1 ms, so a down and an up with the same time cannot divide by zero.
                long time = Math.max(1, ev.getEventTime() - down.getEventTime());
                // For example, 300 units in 150 ms gives 300 * 1000 / 150 = 2000 units per second.
                float velocityX = (ev.getX() - down.getX()) * 1000f / time;
                float velocityY = (ev.getY() - down.getY()) * 1000f / time;
                boolean handled = false;
                if (Math.abs(velocityX) > mMinimumFlingVelocity
                        || Math.abs(velocityY) > mMinimumFlingVelocity) {
                    handled = mListener.onFling(down, ev, velocityX, velocityY);
                }
                down.recycle();
                return handled;
            case MotionEvent.ACTION_CANCEL:
                mDownEvent = null;
                return false;
        }
        return false;
    }
}
