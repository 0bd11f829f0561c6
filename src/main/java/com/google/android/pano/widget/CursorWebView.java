/*
 * Turns trackpad input into a cursor over the page while active: generic motion events feed a
 * TouchNavSpaceTracker, whose pixel position is drawn as a circle and sent to the page as hover
 * moves, and the d-pad center key becomes a touch down and up at that spot. Near an edge of the
 * tracked area a runnable posted each animation frame scrolls the page, faster the closer the
 * cursor is and speeding up the longer it stays at full speed. Broadcasts received between
 * onResume and onPause retune scroll speeds, physical size, margins and cursor look at run time.
 */
package com.google.android.pano.widget;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.Rect;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.webkit.WebView;

import com.google.android.pano.R;
import com.google.android.pano.util.TouchNavSpaceTracker;

/**
 * A webview that displays a circle where the user has touched and
 * sends original touch events to the webview.
 */
public class CursorWebView extends WebView {
    // The distance in pixels from an edge of the tracked area where WebView should
    // start scrolling.
    private int mMargin;

    // The extra area around the view that we draw into and that the cursor can move in.
    private int mDrawMargin;

    // Together with |mMargin|, scales the scroll velocity between mScrollMin and
    // mScrollMax.
    private int mAccelerateMargin;

    /**
     * Pixels per frame the cursor is pulled back inward from a scroll margin while no finger is
     * down, so scrolling winds down on its own.
     */
    private float mBounceRate;

    /**
     * Cursor circle radius in pixels; it also shrinks the tracked area and offsets both the cursor
     * drawing and the synthetic event positions.
     */
    private int mTouchSize;
    private int mTouchColor;
    private int mNoTouchColor;

    /**
     * Size of the tracker's pixel space: the view size plus the draw margin on both sides, minus
     * the radius on both sides, set in onSizeChanged.
     */
    private float mTrackedWidth;
    private float mTrackedHeight;

    /**
     * Runs once per animation frame while the cursor sits in a scroll margin, re-posting itself
     * each time; it stops, clearing mScrolling, on the first frame where both velocities are zero.
     */
    private Runnable mScrollRunnable = new Runnable() {
        // Time this axis first hit full scroll speed, with 0 meaning not at full speed; the first
        // frame at full speed only stamps it, later frames add acceleration, and leaving full
        // speed resets it to 0.
        private long mScrollStartX = 0;
        private long mScrollStartY = 0;
        @Override
        public void run() {
            PointF p = mSpaceTracker.getCurrentPixelPosition();
            float scrollX = getScrollVelocity(p.x, mTrackedWidth);
            float scrollY = getScrollVelocity(p.y, mTrackedHeight);
            if (scrollX == 0.0f && scrollY == 0.0f) {
                // Nothing is happening.
                mScrolling = false;
                return;
            }

            long time = SystemClock.elapsedRealtime();
            if (!mScrolling) {
                mScrolling = true;
            }

            if (scrollX == mScrollMax || scrollX == -mScrollMax) {
                // We are at max scrolling. Start counting.
                if (mScrollStartX == 0) {
                    mScrollStartX = time;
                } else {
                    scrollX = addAcceleration(scrollX, time, mScrollStartX);
                }
            } else {
                mScrollStartX = 0;
            }
            if (scrollY == mScrollMax || scrollY == -mScrollMax) {
                // We are at max scrolling. Start counting.
                if (mScrollStartY == 0) {
                    mScrollStartY = time;
                } else {
                    scrollY = addAcceleration(scrollY, time, mScrollStartY);
                }
            } else {
                mScrollStartY = 0;
            }

            // Without a finger down, step the cursor inward by mBounceRate on each scrolling axis,
            // toward smaller x when scrolling right and larger x when scrolling left, so it drifts
            // out of the margin and scrolling stops.
            if (!mFingerDown) {
                float newX = p.x;
                float newY = p.y;
                if (scrollX != 0) {
                    newX += (scrollX > 0) ? -mBounceRate : mBounceRate;
                }
                if (scrollY != 0 && !mFingerDown) {
                    newY += (scrollY > 0) ? -mBounceRate : mBounceRate;
                }

                mSpaceTracker.setPixelPosition(newX, newY);
            }

            postOnAnimation(this);

            // The horizontal target is clamped to 0..getWidth() and the vertical one below to
            // 0..content height times scaleY, so the scroll never goes negative.
            int x = getScrollX() + (int) scrollX;
            if (x < 0) {
                x = 0;
            } else if (x > getWidth()) {
                x = getWidth();
            }

            int y = getScrollY() + (int) scrollY;
            if (y < 0) {
                y = 0;
            } else if (y > (getContentHeight() * getScaleY())) {
                y = (int) (getContentHeight() * getScaleY());
            }

            scrollTo(x, y);
            postInvalidate();
        }

        // Adds up to mScrollAccelMax - mScrollMax on top of full speed, growing linearly over
        // mScrollAccelDuration ms and keeping the sign of scroll. With defaults, 5000 ms at speed
        // 48 gives 0.5 * (512 - 48) = 232 extra, so 280 per frame; from 10000 ms on it stays at
        // 512.
        private float addAcceleration(float scroll, long time, long startTime) {
            float accelerateFraction =
                    (float) (time - startTime) / (float)
                    CursorWebView.this.mScrollAccelDuration;
            if (accelerateFraction > 1.0f) {
                accelerateFraction = 1.0f;
            }
            float scrollAcceleration =
                    accelerateFraction * (CursorWebView.this.mScrollAccelMax
                    - CursorWebView.this.mScrollMax);
            if (!(scroll > 0)) {
                scrollAcceleration = -scrollAcceleration;
            }
            return scroll + scrollAcceleration;
        }
    };

    /**
     * Tuning hooks keyed by action: scroll sets speeds and ramp time, size sets physical size and
     * margins, cursor sets radius and colors. Each extra defaults to the current value, so an
     * absent extra leaves that setting unchanged.
     */
    BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action.equals("scroll")) {
                mScrollAccelDuration = intent.getIntExtra(
                        "accel", (int) mScrollAccelDuration);
                mScrollMin = intent.getIntExtra("min", mScrollMin);
                mScrollMax = intent.getIntExtra("max", mScrollMax);
                mScrollAccelMax = intent.getIntExtra("aMax", mScrollAccelMax);
                Log.d("CursorWebView", "duration " + mScrollAccelDuration +
                        " min " + mScrollMin +
                        " max " + mScrollMax +
                        " accelerated max " + mScrollAccelMax);
            } else if (action.equals("size")) {
                mWidthMm = intent.getFloatExtra("w", mWidthMm);
                mHeightMm = intent.getFloatExtra("h", mHeightMm);
                mSpaceTracker.setPhysicalSize(mWidthMm, mHeightMm);
                mMargin = intent.getIntExtra("margin", mMargin);
                int drawMargin = intent.getIntExtra("drawMargin", mDrawMargin);
                // A changed draw margin changes the tracked area, so onSizeChanged is re-run with
                // the current size to recompute it and update the tracker.
                if (drawMargin != mDrawMargin) {
                    mDrawMargin = drawMargin;
                    onSizeChanged(getWidth(), getHeight(), getWidth(), getHeight());
                }
                Log.d("CursorWebView", "width " + mWidthMm +
                        " height " + mHeightMm +
                        " margin " + mMargin +
                        " draw margin " + mDrawMargin);
            } else if (action.equals("cursor")) {
                mTouchSize = intent.getIntExtra("radius", mTouchSize);
                mTouchColor = intent.getIntExtra("color", mTouchColor);
                mNoTouchColor = intent.getIntExtra("color2", mNoTouchColor);
                Log.d("CursorWebView", "radius " + mTouchSize +
                        " color " + mTouchColor +
                        " color2 " + mNoTouchColor);
            }
        }
    };

    /**
     * Owns the cursor position in a pixel space sized by onSizeChanged; it reports touch and key
     * gestures back to mSpaceListener.
     */
    private TouchNavSpaceTracker mSpaceTracker;
    private SpaceListener mSpaceListener = new SpaceListener();
    /**
     * Square around the cursor as last drawn by onDraw, invalidated by onMove so the old circle is
     * redrawn.
     */
    private Rect mInvalidateArea = new Rect();
    private Rect mRect = new Rect();
    /**
     * Synthetic ACTION_DOWN kept from the center key's down until its up; recycled and replaced if
     * another down arrives first.
     */
    private MotionEvent mDownEvent;
    private Paint mTouchPaint = new Paint();

    private float mWidthMm = 50;
    private float mHeightMm = 50;

    /**
     * Scroll speeds in pixels per frame: mScrollMin at the inner edge of a margin, mScrollMax at
     * the clamp, and mScrollAccelMax after mScrollAccelDuration ms at full speed; the scroll
     * broadcast can change all of them.
     */
    private int mScrollMin = 3;
    private int mScrollMax = 48;
    private int mScrollAccelMax = 512;
    private float mScrollAccelDuration = 10000.0f;

    private boolean mActive = false;
    /**
     * Set by the tracker's down and move callbacks and cleared on up; it picks the cursor color
     * and disables the inward bounce.
     */
    private boolean mFingerDown = false;
    /**
     * Set by the scroll runnable while it loops and cleared when it stops; onGenericMotionEvent
     * posts the runnable only while this is false.
     */
    private boolean mScrolling = false;

    /**
     * Construct a cursor web view.
     */
    public CursorWebView(Context context) {
        this(context, null);
    }

    /**
     * Construct a cursor web view with the given attributes.
     */
    public CursorWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        mSpaceTracker = new TouchNavSpaceTracker(mSpaceListener, mSpaceListener);
        mSpaceTracker.setPhysicalSize(mWidthMm, mHeightMm);
        Resources res = context.getResources();
        mMargin = (int) res.getDimension(R.dimen.cursor_web_view_scroll_margin);
        mDrawMargin = (int) res.getDimension(R.dimen.cursor_web_view_draw_margin);
        mAccelerateMargin = (int) res.getDimension(R.dimen.cursor_web_view_accel_padding);
        mBounceRate = res.getDimension(R.dimen.cursor_web_view_bounce_rate);
        mTouchColor = res.getColor(R.color.touch_indicator_active);
        mNoTouchColor = res.getColor(R.color.touch_indicator_inactive);
        mTouchSize = (int) res.getDimension(R.dimen.cursor_touch_size);
        mTouchPaint.setStyle(Paint.Style.FILL);
        setPhysicalDensity(res.getDimension(R.dimen.pixels_per_mm));
    }

    private void registerIntentListeners(Context context) {
        IntentFilter filter = new IntentFilter("scroll");
        filter.addAction("size");
        filter.addAction("cursor");
        // The tuning broadcasts come from outside the app.
        context.registerReceiver(mReceiver, filter, Context.RECEIVER_EXPORTED);
    }

    /**
     * Must follow a matching registerIntentListeners, since unregistering a receiver that is not
     * registered makes Context throw IllegalArgumentException.
     */
    private void unregisterIntentListeners(Context context) {
        context.unregisterReceiver(mReceiver);
    }

    /**
     * Set the number of pixels in a mm.
     */
    public void setPhysicalDensity(float pixelsPerMm) {
        mSpaceTracker.setPhysicalDensity(pixelsPerMm);
    }

    /**
     * Start listening for the scroll, size and cursor tuning broadcasts.
     */
    @Override
    public void onResume() {
        super.onResume();
        registerIntentListeners(getContext());
    }

    /**
     * Stop listening for the tuning broadcasts.
     */
    @Override
    public void onPause() {
        super.onPause();
        unregisterIntentListeners(getContext());
    }

    /**
     * Shows the cursor and lets trackpad motion drive it, or hands motion back to WebView.
     */
    public void setActive(boolean active) {
        mActive = active;
        invalidate();
    }

    /**
     * While active, every generic motion event moves the tracker and is consumed, and the scroll
     * loop is started if it is not running; while inactive, WebView handles the event.
     */
    @Override
    public boolean onGenericMotionEvent(MotionEvent e) {
        if (mActive) {
            mSpaceTracker.onGenericMotionEvent(e);
            if (!mScrolling) {
                postOnAnimation(mScrollRunnable);
            }
            return true;
        }

        return super.onGenericMotionEvent(e);
    }

    /**
     * The tracker sees each key up or down first, and only keys it does not consume reach WebView.
     */
    @Override
    public boolean dispatchKeyEvent(KeyEvent e) {
        if (e.getAction() == KeyEvent.ACTION_UP && mSpaceTracker.onKeyUp(e.getKeyCode(), e)) {
            return true;
        }
        if (e.getAction() == KeyEvent.ACTION_DOWN && mSpaceTracker.onKeyDown(e.getKeyCode(), e)) {
            return true;
        }
        return super.dispatchKeyEvent(e);
    }

    /**
     * Example: a 1000 by 600 view with draw margin 30 and radius 10 gives a 1040 by 640 tracked
     * area.
     */
    @Override
    protected void onSizeChanged(int w, int h, int oldW, int oldH) {
        super.onSizeChanged(w, h, oldW, oldH);
        mTrackedWidth = mDrawMargin - mTouchSize + w + mDrawMargin - mTouchSize;
        mTrackedHeight = mDrawMargin - mTouchSize + h + mDrawMargin - mTouchSize;
        mSpaceTracker.setPixelSize(mTrackedWidth, mTrackedHeight);
    }

    @Override
    public void onDraw(Canvas c) {
        super.onDraw(c);
        // The clip bounds are widened by mDrawMargin to give the tracker's frame. The clip itself
        // can't be widened, so the cursor is drawn only where the existing clip allows.
        c.getClipBounds(mRect);
        mRect.inset(-mDrawMargin, -mDrawMargin);
        if (mActive) {
            // The center is the widened clip's left and top, moved by the tracker position plus
            // the radius, so tracker (0, 0) puts the center one radius inside the widened area.
            PointF p = mSpaceTracker.getCurrentPixelPosition();
            mRect.left += (int) p.x + mTouchSize;
            mRect.top += (int) p.y + mTouchSize;
            mTouchPaint.setColor(mFingerDown ? mTouchColor : mNoTouchColor);
            c.drawCircle(mRect.left, mRect.top, mTouchSize, mTouchPaint);
            mInvalidateArea.set(
                    mRect.left - mTouchSize, mRect.top - mTouchSize,
                    mRect.left + mTouchSize, mRect.top + mTouchSize);
        }
    }

    /**
     * Maps one cursor coordinate to a signed speed: zero between the margins; in a margin,
     * mScrollMin plus the depth into the margin scaled by (mScrollMax - mScrollMin) / (mMargin -
     * mAccelerateMargin), clamped to mScrollMax. With margin 40, accelerate margin 20 and defaults
     * 3 and 48, dist 30 gives -3 + (-10 / 20) * 45 = -25.5, and dist 10 gives -70.5, clamped to
     * -48.
     */
    private float getScrollVelocity(float dist, float size) {
        float scrollVel = 0.0f;
        float minScroll = 0.0f;
        if (dist < mMargin) {
            scrollVel = dist - mMargin;
            minScroll = -mScrollMin;
        } else if (dist > (size - mMargin)) {
            scrollVel = dist - (size - mMargin);
            minScroll = mScrollMin;
        }
        scrollVel = minScroll + ((scrollVel / (mMargin - mAccelerateMargin)) *
                (mScrollMax - mScrollMin));
        if (scrollVel < -mScrollMax) {
            scrollVel = -mScrollMax;
        } else if (scrollVel > mScrollMax) {
            scrollVel = mScrollMax;
        }
        return scrollVel;
    }

    /**
     * Converts the tracker position to view coordinates by shifting it by the radius minus the
     * draw margin; with draw margin 30 and radius 10, tracker (0, 0) maps to (-20, -20).
     */
    private PointF getViewPositionFromTracker() {
        PointF p = mSpaceTracker.getCurrentPixelPosition();
        int[] location = new int[2];
        getLocationOnScreen(location);
        p.x += -mDrawMargin + mTouchSize;
        p.y += -mDrawMargin + mTouchSize;
        return p;
    }

    private void sendOnTouchEvent(MotionEvent e) {
        super.onTouchEvent(e);
    }

    private class SpaceListener implements TouchNavSpaceTracker.TouchEventListener,
            TouchNavSpaceTracker.KeyEventListener {

        @Override
        public boolean onFling(TouchNavSpaceTracker.PhysicalMotionEvent downEvent,
                TouchNavSpaceTracker.PhysicalMotionEvent currentEvent, float velocityX,
                float velocityY) {
            return false;
        }

        @Override
        public boolean onFlick(TouchNavSpaceTracker.PhysicalMotionEvent downEvent,
                TouchNavSpaceTracker.PhysicalMotionEvent currentEvent,
                int direction, int primaryDirection) {
            return false;
        }

        @Override
        public boolean onMove(TouchNavSpaceTracker.PhysicalMotionEvent downEvent,
                TouchNavSpaceTracker.PhysicalMotionEvent currentEvent,
                float stepX, float stepY) {
            mFingerDown = true;
            postInvalidate(
                    mInvalidateArea.left, mInvalidateArea.top,
                    mInvalidateArea.right, mInvalidateArea.bottom);
            // Synthesizes a hover move at the cursor and feeds it through onHoverEvent, so the
            // page sees the pointer move without a press.
            PointF p = getViewPositionFromTracker();
            MotionEvent event = MotionEvent.obtain(currentEvent.getTime(), currentEvent.getTime(),
                    MotionEvent.ACTION_HOVER_MOVE, p.x, p.y, 1.0f, 0.5f, 0, 0.5f, 0.5f,
                    currentEvent.getDeviceId(), 0);
            onHoverEvent(event);
            return true;
        }

        @Override
        public boolean onDown(TouchNavSpaceTracker.PhysicalMotionEvent downEvent) {
            mFingerDown = true;
            return true;
        }

        @Override
        public boolean onUp(TouchNavSpaceTracker.PhysicalMotionEvent upEvent, float x, float y) {
            mFingerDown = false;
            return true;
        }

        @Override
        public boolean onKeyDown(int keyCode, KeyEvent event) {
            // A new down recycles any earlier pending down first, so only one synthetic down is
            // held at a time.
            if (keyCode == KeyEvent.KEYCODE_DPAD_CENTER) {
                PointF p = getViewPositionFromTracker();
                if (mDownEvent != null) {
                    mDownEvent.recycle();
                    mDownEvent = null;
                }
                mDownEvent = MotionEvent.obtain(event.getDownTime(), event.getEventTime(),
                        MotionEvent.ACTION_DOWN, p.x, p.y, 1.0f, 0.5f, 0, 0.5f, 0.5f,
                        event.getDeviceId(), 0);
                sendOnTouchEvent(mDownEvent);
                return true;
            } else {
                return false;
            }
        }

        @Override
        public boolean onKeyLongPress(int keyCode, KeyEvent event) {
            return false;
        }

        @Override
        public boolean onKeyUp(int keyCode, KeyEvent event) {
            // Sends ACTION_UP at the current cursor position, which may differ from where the down
            // was sent, then recycles both events.
            if (keyCode == KeyEvent.KEYCODE_DPAD_CENTER) {
                PointF p = getViewPositionFromTracker();
                MotionEvent upEvent = MotionEvent.obtain(event.getDownTime(), event.getEventTime(),
                        MotionEvent.ACTION_UP, p.x, p.y, 1.0f, 0.5f, 0, 0.5f, 0.5f,
                        event.getDeviceId(), 0);
                sendOnTouchEvent(upEvent);
                if (mDownEvent != null) {
                    mDownEvent.recycle();
                    mDownEvent = null;
                }
                upEvent.recycle();
                return true;
            } else {
                return false;
            }
        }
    }
}
