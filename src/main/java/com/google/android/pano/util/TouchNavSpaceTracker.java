/*
 * Tracks a cursor over a pixel area from touch-navigation trackpad events and passes gestures and
 * keys to two listeners. Callers first set the trackpad's physical size, the pixels per millimetre
 * and the area's pixel size, which centres the cursor. Each event position is converted to
 * millimetres. On a move, the step in millimetres times the density moves the cursor, clamped to
 * the area. onDown, onMove and onUp receive PhysicalMotionEvent records that hold the event's time
 * and device.
 */
package com.google.android.pano.util;

import android.graphics.PointF;
import android.view.InputDevice;
import android.view.KeyEvent;
import android.view.MotionEvent;

/**
 * Moves a cursor over a pixel area by the travel of a finger on a touch-navigation trackpad:
 * trackpad units become millimetres (by the device's resolution, or else by the trackpad's
 * physical size), and millimetres become pixels by the physical density. Keys are handed on to a
 * key listener, with long presses told apart.
 */
public class TouchNavSpaceTracker {

    /** Receives the finger's gestures; positions are in pixels of the tracked area. */
    public interface TouchEventListener {
        boolean onFling(PhysicalMotionEvent downEvent, PhysicalMotionEvent currentEvent,
                float velocityX, float velocityY);

        boolean onFlick(PhysicalMotionEvent downEvent, PhysicalMotionEvent currentEvent,
                int direction, int primaryDirection);

        /** The cursor moved by the given step, in pixels. */
        boolean onMove(PhysicalMotionEvent downEvent, PhysicalMotionEvent currentEvent,
                float stepX, float stepY);

        boolean onDown(PhysicalMotionEvent downEvent);

        /** The finger lifted with the cursor at {@code x}, {@code y}. */
        boolean onUp(PhysicalMotionEvent upEvent, float x, float y);
    }

    /** Receives the keys. */
    public interface KeyEventListener {
        boolean onKeyDown(int keyCode, KeyEvent event);

        boolean onKeyLongPress(int keyCode, KeyEvent event);

        boolean onKeyUp(int keyCode, KeyEvent event);
    }

    /** One trackpad event: its time and device. */
    public static class PhysicalMotionEvent {
        /**
         * Only the time and device id are copied, so the record holds no reference to the
         * MotionEvent itself.
         */
        private final long mTime;
        private final int mDeviceId;

        PhysicalMotionEvent(MotionEvent event) {
            mTime = event.getEventTime();
            mDeviceId = event.getDeviceId();
        }

        /** Uptime in milliseconds. */
        public long getTime() {
            return mTime;
        }

        public int getDeviceId() {
            return mDeviceId;
        }
    }

    private final TouchEventListener mTouchListener;
    private final KeyEventListener mKeyListener;
    private float mWidthMm;
    private float mHeightMm;
    /**
     * Stays 1 until setPhysicalDensity is called, so until then steps stay in millimetres.
     */
    private float mPixelsPerMm = 1f;
    /**
     * Zero until setPixelSize is called; the clamp in setPixelPosition then pins the cursor at 0,
     * 0.
     */
    private float mPixelWidth;
    private float mPixelHeight;
    private final PointF mPosition = new PointF();
    private PhysicalMotionEvent mDownEvent;
    private float mLastXMm;
    private float mLastYMm;

    public TouchNavSpaceTracker(TouchEventListener touchListener, KeyEventListener keyListener) {
        mTouchListener = touchListener;
        mKeyListener = keyListener;
    }

    /** The trackpad's size, used where the device reports no resolution. */
    public void setPhysicalSize(float widthMm, float heightMm) {
        mWidthMm = widthMm;
        mHeightMm = heightMm;
    }

    public void setPhysicalDensity(float pixelsPerMm) {
        mPixelsPerMm = pixelsPerMm;
    }

    /** The tracked area; the cursor starts in its middle. */
    public void setPixelSize(float width, float height) {
        mPixelWidth = width;
        mPixelHeight = height;
        // For example, a 1920 by 1080 area puts the cursor at 960, 540.
        setPixelPosition(width / 2, height / 2);
    }

    /** Moves the cursor, kept within the tracked area. */
    public void setPixelPosition(float x, float y) {
        // Clamps each axis to the range 0 to size: with width 1920, an x of -10 becomes 0 and an x
        // of 2000 becomes 1920.
        mPosition.set(Math.max(0, Math.min(x, mPixelWidth)), Math.max(0, Math.min(y, mPixelHeight)));
    }

    /** A copy of the cursor's position. */
    public PointF getCurrentPixelPosition() {
        return new PointF(mPosition.x, mPosition.y);
    }

    /** Handles trackpad events only; returns whether the listener consumed the event. */
    public boolean onGenericMotionEvent(MotionEvent event) {
        if ((event.getSource() & InputDevice.SOURCE_TOUCH_NAVIGATION)
                != InputDevice.SOURCE_TOUCH_NAVIGATION) {
            return false;
        }
        // Both axes are converted before the action is checked, so the step in ACTION_MOVE
        // compares values in the same unit.
        float xMm = event.getX() / unitsPerMm(event, MotionEvent.AXIS_X, mWidthMm);
        float yMm = event.getY() / unitsPerMm(event, MotionEvent.AXIS_Y, mHeightMm);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownEvent = new PhysicalMotionEvent(event);
                mLastXMm = xMm;
                mLastYMm = yMm;
                return mTouchListener.onDown(mDownEvent);
            case MotionEvent.ACTION_MOVE:
                if (mDownEvent == null) {
                    return false;
                }
                // For example, a finger moving from 10 mm to 12 mm with 8 pixels per mm moves the
                // cursor 16 pixels.
                float stepX = (xMm - mLastXMm) * mPixelsPerMm;
                float stepY = (yMm - mLastYMm) * mPixelsPerMm;
                mLastXMm = xMm;
                mLastYMm = yMm;
                // onMove gets the unclamped step, even when the clamp stops the cursor at an edge.
                setPixelPosition(mPosition.x + stepX, mPosition.y + stepY);
                return mTouchListener.onMove(mDownEvent, new PhysicalMotionEvent(event), stepX, stepY);
            case MotionEvent.ACTION_UP:
            // A cancel ends the gesture like a lift, so onUp also gets the cursor position after a
            // cancel.
            case MotionEvent.ACTION_CANCEL:
                if (mDownEvent == null) {
                    return false;
                }
                mDownEvent = null;
                return mTouchListener.onUp(new PhysicalMotionEvent(event), mPosition.x, mPosition.y);
        }
        return false;
    }

    /**
     * Picks the conversion for one axis. It uses the device's reported resolution when that is
     * positive, else the range span divided by the physical size, else 1, which leaves values in
     * trackpad units. For example, a 1000-unit range on a 50 mm pad gives 20 units per mm.
     */
    private static float unitsPerMm(MotionEvent event, int axis, float sizeMm) {
        InputDevice device = event.getDevice();
        InputDevice.MotionRange range =
                device != null ? device.getMotionRange(axis, event.getSource()) : null;
        if (range != null && range.getResolution() > 0) {
            return range.getResolution();
        }
        if (range != null && sizeMm > 0) {
            return range.getRange() / sizeMm;
        }
        return 1f;
    }

    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A long-press repeat goes to onKeyLongPress first and falls back to onKeyDown only if
        // that listener does not consume it.
        if (event.isLongPress() && mKeyListener.onKeyLongPress(keyCode, event)) {
            return true;
        }
        return mKeyListener.onKeyDown(keyCode, event);
    }

    public boolean onKeyUp(int keyCode, KeyEvent event) {
        return mKeyListener.onKeyUp(keyCode, event);
    }
}
