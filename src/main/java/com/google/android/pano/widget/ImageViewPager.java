package com.google.android.pano.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.InputDevice;
import android.view.MotionEvent;

import com.google.android.pano.util.TouchNavGestureDetector;

/**
 * A custom ViewPager for image browsing.
 * <p>
 * Forwards gestures from a touch navigation trackpad to the pager as scaled touch events:
 * down, scroll and fling, and the release or cancel of the trackpad.
 * </p>
 */
public class ImageViewPager extends ViewPager implements TouchNavGestureDetector.OnGestureListener {

    private static final String TAG = ImageViewPager.class.getSimpleName();

    private TouchNavGestureDetector mGestureDetector;
    private boolean mDidStartDrag;
    private float mTouchPadToViewRatio;

    public ImageViewPager(Context context) {
        this(context, null);
    }

    public ImageViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        mGestureDetector = new TouchNavGestureDetector(context, this);
    }

    /** {@inheritDoc} */
    @Override
    public boolean onGenericMotionEvent(MotionEvent event) {
        boolean handled = mGestureDetector.onGenericMotionEvent(event);
        // Only unconsumed trackpad events reach here. Button press and release are left unhandled,
        // while up and cancel are forwarded so the pager can end the drag.
        if (!handled && (event.getSource() & InputDevice.SOURCE_TOUCH_NAVIGATION)
                == InputDevice.SOURCE_TOUCH_NAVIGATION) {
            int action = event.getActionMasked();
            switch (action) {
            case MotionEvent.ACTION_BUTTON_PRESS:
            case MotionEvent.ACTION_BUTTON_RELEASE:
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                sendScaledMotionEvent(event);
                handled = true;
                break;
            }
        }
        return handled;
    }

    /** {@inheritDoc} */
    @Override
    public boolean onScroll(
            MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        if (distanceX == 0) {
            return false;
        }
        final InputDevice device = e1.getDevice();
        final InputDevice.MotionRange xRange = device.getMotionRange(MotionEvent.AXIS_X);
        if (xRange == null) {
            return false;
        }
        // Resolution represents units per millimeter.
        float resolution = xRange.getResolution();
        if (resolution == 0) {
            // Fall back to a default resolution when the device reports none.
            resolution = 6.3f;
        }
        final float threshold = 5.0f; // Approximate threshold required to start drag in millimeters.
        // With the default 6.3 units per mm, 5 mm is about 31.5 units of travel. Once a drag has
        // started, every scroll in the gesture is forwarded.
        if (!mDidStartDrag && Math.abs((e2.getX() - e1.getX()) / resolution) < threshold) {
            mDidStartDrag = false;
            // Do not consume the scroll event until the threshold for a drag is met.
            return false;
        }
        mDidStartDrag = true;
        sendScaledMotionEvent(e2);
        return true;
    }

    /** {@inheritDoc} */
    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
            float velocityY) {
        sendScaledMotionEvent(e2);
        return true;
    }

    /** {@inheritDoc} */
    @Override
    public boolean onDown(MotionEvent ev) {
        // A drag must reach the threshold again in each new gesture.
        mDidStartDrag = false;
        if (mTouchPadToViewRatio == 0) {
            final InputDevice device = ev.getDevice();
            final InputDevice.MotionRange xRange = device.getMotionRange(MotionEvent.AXIS_X);
            if (xRange == null) {
                return false;
            }
            final float touchPadWidth = xRange.getRange();
            final float viewWidth = getWidth();
            // Computed once, on the first down, and cached. The sign is negative, so trackpad
            // motion moves the pager the opposite way. For example, a 1920 px view and a 1000-unit
            // pad give -1.92.
            mTouchPadToViewRatio = -(viewWidth / touchPadWidth);
        }
        sendScaledMotionEvent(ev);
        return true;
    }

    private void sendScaledMotionEvent(MotionEvent ev) {
        // Only x is mapped, and y is always 0, because the pager only scrolls horizontally.
        int x = (int) (mTouchPadToViewRatio * ev.getX());
        MotionEvent localEv = MotionEvent.obtain(
                ev.getEventTime(), ev.getEventTime(), ev.getActionMasked(), x, 0, 0);
        onTouchEvent(localEv);
        // The obtained event is recycled right after synchronous dispatch.
        localEv.recycle();
    }

}
