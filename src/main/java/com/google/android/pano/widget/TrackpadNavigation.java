/*
 * Turns touchpad motion events into D-pad key presses, focus moves and navigation callbacks for
 * one host View. deliverGenericMotionEvent sends each action to handleDown, handleMove,
 * handlePointerUp or handleUp, which all share the tracking fields below. Movement is measured
 * from a box center that follows the tracked finger. Each time the scaled distance passes the
 * threshold, a key is sent and the box is moved past the finger. Tilt events go down the
 * focused-child chain to OnNavigationEventHandler views; at finger-up a tap becomes a DPAD_CENTER
 * click or a quick long stroke becomes a fling. Settings reload when the device id changes.
 */
package com.google.android.pano.widget;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Paint.Style;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.util.Log;
import android.view.InputDevice;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

public final class TrackpadNavigation {

    /**
     * Implemented by views in the focus chain. dispatchEvent offers each event to these views from
     * the host view downward and stops at the first one that returns true.
     */
    public static interface OnNavigationEventHandler {
        /**
         * Invoked whenever  a navigation event is dispatched to the view.
         * @param evt the navigation event that is sent
         * @return true if the event was consumed
         */
        boolean onNavigationEvent(NavigationEvent evt);
    }

    /**
     * Base event passed to handlers; type is a numeric code chosen by the sender, and time is the
     * event uptime in milliseconds.
     */
    public static class NavigationEvent {
        public int type;
        public long time;
        protected NavigationEvent(int type, long time) {
            this.type = type;
            this.time = time;
        }
        protected NavigationEvent(int type) {
            this.type = type;
        }
    }

    /**
     * Fling data sent once at finger-up. One instance is reused for every fling, so its fields are
     * overwritten by the next set call.
     */
    public static class FlingEvent extends NavigationEvent {
        /**
         * Net count of keys on each axis during the gesture, for example three RIGHT and one LEFT
         * give xSwipes = 2. The LastDirection fields hold the signed length of the latest
         * same-direction run.
         */
        public int xSwipes;
        public int ySwipes;
        public int xSwipesLastDirection;
        public int ySwipesLastDirection;
        public float sensitivityX;
        public float sensitivityY;
        public int direction;
        public int repeats;

        public float velocityX;
        public float velocityY;

        /**
         * Private, so only TrackpadNavigation creates the single reused instance.
         */
        private FlingEvent() {
            super(3);
        }

        /**
         * Overwrites every field in place. handleUp fills it from the gesture state just before
         * dispatching it.
         */
        public void set(long time, float velocityX, float velocityY,
                int xSwipes, int ySwipes, float sensitivityX,
                float sensitivityY, int xSwipesLastDirection,
                int ySwipesLastDirection, int direction, int repeats) {
            this.time = time;
            this.velocityX = velocityX;
            this.velocityY = velocityY;
            this.xSwipes = xSwipes;
            this.ySwipes = ySwipes;
            this.xSwipesLastDirection = xSwipesLastDirection;
            this.ySwipesLastDirection = ySwipesLastDirection;
            this.sensitivityX = sensitivityX;
            this.sensitivityY = sensitivityY;
            this.direction = direction;
            this.repeats = repeats;
        }
    }

    /**
     * Displacement of the finger from the no-overshoot box center, divided by the threshold. A
     * value of 1.0 on an axis means one threshold of scaled travel.
     */
    public static class TiltEvent extends NavigationEvent {
        public float x;
        public float y;

        private TiltEvent() {
            super(4, 0L);
        }

        public void set(long time, float x, float y) {
            this.time = time;
            this.x = x;
            this.y = y;
        }
    };

    /**
     * Re-sends the last swiped key while swipes keep coming. Message 0 is a 500 ms window; a
     * second swipe with the same key inside that window switches to message 1, which repeats the
     * key. mMessage is -1 when nothing is pending.
     */
    private static class KeyRepeatHandler extends Handler {

        // delays between repeated keys, in ms
        private static final long[] drpadKeyRepeatDelay = new long[] {400,200,100};

        /**
         * The id of the pending message (0, 1 or -1 for none). Cancelling pending messages uses
         * this id.
         */
        int mMessage;
        int mKeyRepeatDelayIndex;
        int mKey;
        int mMetaState;
        int mSource;
        int mDeviceId;
        private final TrackpadNavigation host;

        KeyRepeatHandler(TrackpadNavigation host) {
            this.host = host;
            mKey = 0;
            mMessage = -1;
        }

        /**
         * Called after every synthesized key when repeating is enabled. A different key restarts
         * the 500 ms window. The same key, while message 0 is still pending, starts repeating
         * after the first delay of 400 ms. Once repeating (message 1), further calls do nothing.
         */
        void startSendingRepeatKeys(int key, int metaState, int source, int deviceId) {
            if (key != mKey) {
                mKey = key;
                removeMessages(mMessage);
                mMessage = 0;
                sendEmptyMessageDelayed(mMessage, 500);
            } else {
                // With mMessage at 1, repeating is already running and the call is ignored; at -1
                // the key is always different, because mKey was reset.
                if (mMessage == 0) { // first repetition
                    removeMessages(0);
                    mMessage = 1;
                    mKeyRepeatDelayIndex = 0;
                    sendEmptyMessageDelayed(mMessage, drpadKeyRepeatDelay[0]);
                }
            }
        }

        /**
         * Returns the handler to idle so that the next key starts a fresh 500 ms window. Called
         * from finish whenever tracking ends.
         */
        void stopSendingRepeatKeys() {
            if (mMessage != -1){
                removeMessages(mMessage);
                mKey = 0;
                mMessage = -1;
            }
        }

        @Override
        public void handleMessage(Message msg) {
            // The 500 ms window ran out with no matching second swipe, so the key is forgotten and
            // no repeat starts.
            if( msg.what == 0) { // dismiss original message
                mKey = 0;
                mMessage = -1;
                return;
            }
            // The index rises until it reaches the last entry. The first repeat fires after 400
            // ms, the next after 200 ms, and every later one after 100 ms.
            if (mKeyRepeatDelayIndex < drpadKeyRepeatDelay.length - 1) {
                mKeyRepeatDelayIndex++;
            }

            host.dispatchKeyEvent(SystemClock.uptimeMillis(),mKey, mMetaState, mSource, mDeviceId);

            // The message reschedules itself, so repeats go on until stopSendingRepeatKeys removes
            // it.
            sendEmptyMessageDelayed(mMessage, drpadKeyRepeatDelay[mKeyRepeatDelayIndex]);
        }
    }


    private static final String TAG = "TrackpadNavigation";

    /**
     * Distance, after sensitivity scaling, that the finger must move from the box center to
     * produce one key. setThreshold derives the slop, fling distance and squared values from it.
     */
    private float mThreshold;
    private float mTouchSlop;
    private float mTouchSlopSquared;
    private float mFlingMinimalDistance;

    /**
     * Reference point for key detection. It starts under the finger and, after each key, is moved
     * past the finger by the overshoot protection.
     */
    private float mBoxCenterX;
    private float mBoxCenterY;
    /**
     * Same reference point, but re-centered exactly on the finger after each key. Tilt events and
     * the tilt tap-region check use it.
     */
    private float mBoxCenterXWithoutOvershoot;
    private float mBoxCenterYWithoutOvershoot;
    /**
     * Finger position at down, or when tracking moved to another pointer. Fling distance and the
     * getters below are measured from here.
     */
    private float mInitialBoxCenterX;
    private float mInitialBoxCenterY;
    private float mCurrentX;
    private float mCurrentY;

    /**
     * Id of the pointer being followed. It survives index changes when other fingers go up.
     */
    private int mTrackingPointerId;
    private boolean mTracking;
    /**
     * True while the finger has stayed within the touch slop of the box since down or since the
     * last key. handleUp uses it to recognize a tap.
     */
    private boolean mAlwaysInTapRegion = true;
    private boolean mAlwaysInTapRegionWithoutOverShoot = true;
    /**
     * Event time at down or at the tracking-pointer switch. Fling velocity divides by the time
     * since this value.
     */
    private long mFirstTrackingTs;
    /**
     * The following flags come from the device profile in configureDeviceMetrics.
     */
    private boolean mGenerateFling;
    private boolean mBlockMovementOnKeyDown;
    /**
     * Set by a DPAD_CENTER or ENTER key down on the tracked device. While set, finger motion moves
     * the box with it and produces no keys, tilts or flings.
     */
    private boolean mInBlockMovementOnKeyDown;
    /**
     * Time of the matching key up, or 0 while the key is still held. Blocking ends once a sample
     * arrives more than 300 ms after it.
     */
    private long mBlockMovementKeyUpTime;

    private float mSensitivityX;
    private float mSensitivityY;
    private float mFlingSensitivity;
    private boolean mInverseX = false, mInverseY = false;
    /**
     * Extra distance, in thresholds, that the box is pushed past the finger after a key. At 0 the
     * box lands on the finger itself.
     */
    private float mOvershootProtection;

    private View mView;

    private float mThresholdSquared;

    /**
     * Net signed key counts for the current gesture (right and down positive), plus the total
     * number of keys. All three are cleared in finish.
     */
    private int mXSwipes, mYSwipes;
    private int mTotalSwipes;

    /**
     * Signed length of the current run of keys in one direction. A key on one axis clears the
     * other axis's run.
     */
    private int mYSwipesLastDirection, mXSwipesLastDirection;

    /**
     * When set, a tap with no keys sends DPAD_CENTER down and up to the host view.
     */
    private boolean mTranslateDpadCenter;

    /**
     * When true, the private dispatchKeyEvent returns at once, so swipes send no keys and move no
     * focus.
     */
    private boolean mDisableDpadNavigate;
    private float mMotionRangeY;

    /**
     * Axis locking reduces the sensitivity of the axis across from the one being swiped
     * repeatedly. mLockAxisBias is that factor, mLockedAxis is MotionEvent.AXIS_X, AXIS_Y or -1
     * for none, and mLockedAxisTime is when the last key on it was sent.
     */
    private boolean mLockAxis;
    private float mLockAxisBias;
    private int mLockedAxis;
    /**
     * Sensitivities actually applied to finger deltas, computed from the base sensitivities, the
     * lock bias and the optional vertical gradient.
     */
    private float mDynamicSensitivityX;
    private float mDynamicSensitivityY;
    private long mLockedAxisTime;

    /**
     * Device whose profile is loaded. An event from a different id resets tracking and reloads the
     * profile.
     */
    private int mLastDeviceId;

    /**
     * When set, X sensitivity falls toward the bottom of the pad; see
     * calculateDynamicSensitivityValues.
     */
    private static boolean sGradientSensitivityEnabled = false;

    // visual indicator vars
    private Paint mVisualPaint;
    /**
     * Pad units to screen pixels for the debug drawing. configureDeviceMetrics sets it so that the
     * pad's X range spans one eighth of the screen width.
     */
    private float mVisualScale = 0.125f;
    private RectF mTmpRectF = new RectF();
    /**
     * Shared scratch rectangle, because requestAutoFocus is static.
     */
    private static Rect sTempRect = new Rect();
    private int mVisualFlingDirection = 0;
    private int mVisualFlingType;

    /**
     * The fling sent by the previous gesture, or null. handleUp compares its direction to count
     * consecutive flings.
     */
    private FlingEvent mLastFlingEvt;
    /**
     * Reused for every move sample so that no objects are allocated per sample. A handler sees
     * valid values only during its own call.
     */
    private TiltEvent mTiltEvent = new TiltEvent();
    private FlingEvent mFlingEvent = new FlingEvent();

    private boolean mRepeatKeyEnabled = false;
    private KeyRepeatHandler mKeyRepeatHandler = new KeyRepeatHandler(this);

    /**
     * Sets defaults that are used until the first device profile is loaded: threshold 100, unit
     * sensitivities and no axis lock.
     */
    public TrackpadNavigation(View view) {
        mView = view;

        ViewConfiguration.get(view.getContext());

        // set defaults
        setThreshold(100f);
        // Direct assignment, so the positive check in the setters does not apply here.
        mSensitivityX = 1f;
        mSensitivityY = 1f;
        mFlingSensitivity = 1f;
        resetBiasValues();
        calculateDynamicSensitivityValues();
        // Any event whose device id is not 0 counts as a device change and loads that device's
        // profile.
        mLastDeviceId = 0;
        mTracking = false;
    }

    /**
     * Must be positive, because moves and fling velocities are multiplied by it and the box offset
     * and debug drawing divide by it. The new value is applied on the next move sample or at
     * finish, when calculateDynamicSensitivityValues runs.
     */
    public void setSensitivityX(float sensitivity) {
        if (sensitivity <= 0f) {
            throw new IllegalArgumentException();
        }
        mSensitivityX = sensitivity;
        // Stores the current bias again without changing it.
        setBiasedValue(mLockAxisBias);
    }

    public void setSensitivityY(float sensitivity) {
        if (sensitivity <= 0f) {
            throw new IllegalArgumentException();
        }
        mSensitivityY = sensitivity;
        setBiasedValue(mLockAxisBias);
    }

    /**
     * Minimum scaled distance from the start point for a fling. With a threshold of 100 and fling
     * sensitivity 1 it is 180.
     */
    private void setupFlingLimit(){
        mFlingMinimalDistance = (mThreshold * 1.8f) * mFlingSensitivity ;
    }

    /**
     * Negative values are rejected, since they would pull the box back toward the start instead of
     * past the finger.
     */
    public void setOvershootProtection(float overshootProtection) {
        if (overshootProtection < 0) {
            throw new IllegalArgumentException();
        }
        mOvershootProtection = overshootProtection;
    }

    /**
     * Recomputes all derived distances. For example, 100 gives a squared threshold of 10000, a
     * touch slop of 20 (squared 400) and a fling minimum of 180. Comparisons use squared values to
     * avoid square roots.
     */
    public void setThreshold(float threshold) {
        mThreshold = threshold;
        mThresholdSquared = mThreshold * mThreshold;
        mTouchSlop = mThreshold * 0.2f;
        mTouchSlopSquared = mTouchSlop * mTouchSlop;
        setupFlingLimit();
    }

    public float getThreshold() {
        return mThreshold;
    }

    /**
     * Turns the axis-lock biasing in handleSingleMove on or off. It takes effect on the next key.
     */
    public void setLockAxis(boolean lockAxis) {
        mLockAxis = lockAxis;
    }


    /**
     * Entry point for the host's generic motion events. Cancel ends tracking right away. Actions
     * not listed in the switch, such as a second finger going down, are ignored, so tracking stays
     * on the first finger.
     */
    public void deliverGenericMotionEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_CANCEL) {
            finish();
            return;
        }

        // The device is needed to read its profile and motion ranges, so an event without one is
        // dropped.
        if (ev.getDevice() == null) {
            Log.w(TAG, "cannot handle event without device");
            return;
        }

        int deviceId = ev.getDeviceId();
        // The old device's gesture is ended before the new profile is loaded, so no state is
        // carried across devices.
        if (deviceId != mLastDeviceId) {
            finish();
            mLastDeviceId = deviceId;
            configureDeviceMetrics(ev.getDevice());
        }

        // ACTION_DOWN must come first: the other handlers return early until handleDown sets
        // mTracking.
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                handleDown(ev);
                break;

            case MotionEvent.ACTION_UP:
                handleUp(ev);
                break;

            case MotionEvent.ACTION_MOVE:
                handleMove(ev);
                break;

            case MotionEvent.ACTION_POINTER_UP:
                handlePointerUp(ev);
                break;
        }
    }

    /**
     * Copies the profile's threshold, overshoot, fling, center-key and key-blocking settings. It
     * also reads the pad's motion ranges for the debug scale and the vertical gradient.
     */
    private void configureDeviceMetrics(InputDevice device) {
        InputDeviceProfile profile = InputDeviceProfile.getProfile(device);
        mTranslateDpadCenter = profile.getGenerateDpadCenter();
        setThreshold(profile.getThreshold());
        mOvershootProtection = profile.getOvershootProtection();
        mGenerateFling = profile.getGenerateFling();
        mBlockMovementOnKeyDown = profile.getBlockMovementOnKeyDown();

        // Needs the view to be attached to a display. The scale is only computed while the debug
        // indicator is enabled.
        if (sVisualIndicator) {
            Point screenSize = new Point();
            mView.getDisplay().getSize(screenSize);
            mVisualScale = (screenSize.x * 0.125f) / device.getMotionRange(MotionEvent.AXIS_X).getRange();
        }
        // Vertical pad range, which is the divisor in the gradient sensitivity formula.
        mMotionRangeY = device.getMotionRange(MotionEvent.AXIS_Y).getRange();
    }

    /**
     * Clears the axis lock and any movement blocking and restores a bias of 1.0. The dynamic
     * sensitivities do not change until calculateDynamicSensitivityValues runs.
     */
    private void resetBiasValues() {
        mInBlockMovementOnKeyDown = false;
        mLockedAxis = -1;
        setBiasedValue(1.0f);
    }

    /**
     * Ends a gesture. Swipe counts are cleared and key repeating stops. The last-direction runs
     * and the lock bias are kept, so the next gesture's first moves still use the old bias.
     */
    private void finish() {
        // remove tracking
        mXSwipes = 0;
        mYSwipes = 0;
        mTotalSwipes = 0;

        mTracking = false;
        calculateDynamicSensitivityValues();
        // Without this, a pending repeat would keep sending keys after the finger lifts.
        mKeyRepeatHandler.stopSendingRepeatKeys();

    }

    /**
     * Starts a gesture at the finger: the box, its no-overshoot twin, the initial point and the
     * current point all start at the same place, and the tap flags are reset. Handlers are then
     * sent a NavigationEvent with type code 1.
     */
    private void handleDown(MotionEvent ev) {
        mTracking = true;
        mAlwaysInTapRegion = true;
        mAlwaysInTapRegionWithoutOverShoot = true;
        mBoxCenterX = ev.getX();
        mInitialBoxCenterX = mBoxCenterX;
        mCurrentX = mInitialBoxCenterX;
        mBoxCenterY = ev.getY();
        mInitialBoxCenterY = mBoxCenterY;
        mCurrentY = mInitialBoxCenterY;
        mBoxCenterXWithoutOvershoot = mBoxCenterX;
        mBoxCenterYWithoutOvershoot = mBoxCenterY;
        mXSwipesLastDirection = 0;
        mYSwipesLastDirection = 0;
        mVisualFlingDirection = 0;
        if (sVisualIndicator) {
            mView.invalidate();
        }

        // The first pointer of the down event becomes the tracked one; its id is used to find it
        // again in later events.
        mTrackingPointerId =  ev.getPointerId(0);
        mFirstTrackingTs = ev.getEventTime();
        // navigation start
        dispatchEvent(mView, new NavigationEvent(1, mFirstTrackingTs));
    }

    /**
     * Walks from node through each ViewGroup's focused child, offering the event to every
     * OnNavigationEventHandler on the way. It stops at the first one that returns true, or when it
     * reaches a leaf or a group with no focused child.
     */
    private static boolean dispatchEvent(View node,  NavigationEvent ev) {
        while (node != null) {
            if (node instanceof OnNavigationEventHandler) {
                if (((OnNavigationEventHandler)node).onNavigationEvent(ev)) {
                    return true;
                }
            }
            if (node instanceof ViewGroup) {
                node = ((ViewGroup)node).getFocusedChild();
            } else {
                break;
            }
        }
        return false;
    }

    /**
     * For a secondary finger going up. The event still lists the lifting pointer at
     * getActionIndex.
     */
    private void handlePointerUp(MotionEvent ev) {
        if (!mTracking) {
            return;
        }
        // If the tracked finger lifts, tracking restarts at the first other pointer with fresh box
        // and tap state, so the jump between fingers sends no key. The move call right after only
        // refreshes the current position, because the distance from the new box is zero.
        final int index = ev.getActionIndex();
        // tracked pointer left. take first other:
        if (ev.getPointerId(index) == mTrackingPointerId) {

            // Index order decides which remaining pointer is chosen.
            for (int i = 0; i < ev.getPointerCount(); i++) {
                if (i != index) {

                    mAlwaysInTapRegion = true;
                    mAlwaysInTapRegionWithoutOverShoot = true;
                    mBoxCenterX = ev.getX(i);
                    mInitialBoxCenterX = mBoxCenterX;
                    mCurrentX = mInitialBoxCenterX;
                    mBoxCenterY = ev.getY(i);
                    mInitialBoxCenterY = mBoxCenterY;
                    mCurrentY = mInitialBoxCenterY;
                    mBoxCenterXWithoutOvershoot = mBoxCenterX;
                    mBoxCenterYWithoutOvershoot = mBoxCenterY;
                    mXSwipesLastDirection = 0;
                    mYSwipesLastDirection = 0;
                    mVisualFlingDirection = 0;

                    mTrackingPointerId = ev.getPointerId(i);
                    mFirstTrackingTs = ev.getEventTime();
                    handleSingleMove(ev.getEventTime(), ev.getX(i), ev.getY(i), ev);
                    return;
                }
            }
            // No other pointer was found, so the gesture ends.
            finish();

        } else {
            // another finger left, just continuing moving
            final int tracked = ev.findPointerIndex(mTrackingPointerId);
            // The tracked pointer keeps its id, but its index may have changed, so it is looked up
            // again.
            handleSingleMove(ev.getEventTime(), ev.getX(tracked), ev.getY(tracked), ev);
        }
    }


    /**
     * Offset of the box from the start point, including overshoot. The debug drawing uses it to
     * place the threshold circle.
     */
    public float getBoxMovedX() {
        return mBoxCenterX - mInitialBoxCenterX;
    }

    public float getBoxMovedY() {
        return mBoxCenterY - mInitialBoxCenterY;
    }

    /**
     * Raw finger offset from the start point, with no scaling.
     */
    public float getPositionMovedX() {
        return mCurrentX - mInitialBoxCenterX;
    }

    public float getPositionMovedY() {
        return mCurrentY - mInitialBoxCenterY;
    }

    /**
     * Drops moves that arrive without a down, or whose event no longer contains the tracked
     * pointer.
     */
    private void handleMove(MotionEvent ev) {
        if (!mTracking) {
            return;
        }
        final int index = ev.findPointerIndex(mTrackingPointerId);
        if (index < 0) return;

        // historical
        for (int i = 0; i < ev.getHistorySize(); i++) {
            // Batched samples are replayed oldest first with their own timestamps, so fast strokes
            // can send several keys in order and the time-based rules see correct times.
            handleSingleMove(ev.getHistoricalEventTime(i), ev.getHistoricalX(index, i), ev.getHistoricalY(index, i), ev);
        }
        // then last instance.
        handleSingleMove(ev.getEventTime(), ev.getX(index), ev.getY(index), ev);
    }

    /**
     * Processes one finger sample. It updates the current point, applies key blocking, decays the
     * axis lock, checks the tap regions and sends tilt. If the scaled distance from the box passes
     * the threshold, it sends one key and moves the box. At most one key is sent per sample.
     */
    private void handleSingleMove(long ts, float x, float y, MotionEvent sourceEvent) {
        mCurrentX = x;
        mCurrentY = y;

        // While blocking, every sample keeps the box under the finger, so motion during a center
        // or enter press cannot add up to a key.
        if (mInBlockMovementOnKeyDown) {
            // A key-up time of 0 means the key is still held, so blocking continues until 300 ms
            // after release. For example, a release at t=1000 still blocks a sample at t=1250 but
            // not one at t=1301.
            if (mBlockMovementKeyUpTime != 0 && ts - mBlockMovementKeyUpTime > 300) {
                // stop blocking some time after the key up
                mInBlockMovementOnKeyDown = false;
            }
            // Checked again because the block above may have just ended; in that case this sample
            // continues as normal movement.
            if (mInBlockMovementOnKeyDown) {
                // keep the box on the finger so no movement is registered
                mBoxCenterX = mCurrentX;
                mBoxCenterY = mCurrentY;
                mBoxCenterXWithoutOvershoot = mBoxCenterX;
                mBoxCenterYWithoutOvershoot = mBoxCenterY;
                return;
            }
        }

        // unwind bias:
        if (mLockAxis && mLockedAxis != -1) {
            // The lock wears off 800 ms after the last key on the locked axis. The bias returns to
            // 1.0 and this same sample is measured with the restored sensitivities.
            if (ts - mLockedAxisTime > 800) {
                resetBiasValues();
                calculateDynamicSensitivityValues();
            }
        }

        // scale by sensitivity
        final float newXWithoutOvershoot = (mCurrentX - mBoxCenterXWithoutOvershoot) * mDynamicSensitivityX;
        // Both deltas use the dynamic sensitivities from before the recompute below. A bias change
        // made by a key therefore affects only later samples.
        final float newYWithoutOvershoot = (mCurrentY - mBoxCenterYWithoutOvershoot) * mDynamicSensitivityY;
        final float newDistanceSquaredWithoutOvershoot = (newXWithoutOvershoot * newXWithoutOvershoot) +
                (newYWithoutOvershoot * newYWithoutOvershoot);

        final float newX = (mCurrentX - mBoxCenterX) * mDynamicSensitivityX;
        final float newY = (mCurrentY - mBoxCenterY) * mDynamicSensitivityY;
        final float newDistanceSquared = (newX * newX) + (newY * newY);

        // rearm bias
        calculateDynamicSensitivityValues();


        // don't bother measuring if we already failed
        if (mAlwaysInTapRegionWithoutOverShoot) {
            // Tilt events start only after the finger leaves the 20-unit slop (at threshold 100)
            // and continue until the next key re-arms the region.
            if (newDistanceSquaredWithoutOvershoot > mTouchSlopSquared) {
                mAlwaysInTapRegionWithoutOverShoot = false;
            }
        }


        if (!mAlwaysInTapRegionWithoutOverShoot) {

            // notify NavigationEventHandler
            mTiltEvent.set(ts, newXWithoutOvershoot / mThreshold, newYWithoutOvershoot / mThreshold);
            dispatchEvent(mView, mTiltEvent);
        }

        // don't bother measuring if we already failed
        if (mAlwaysInTapRegion) {
            if (newDistanceSquared > mTouchSlopSquared) {
                mAlwaysInTapRegion = false;
            }
        }

        // With unit sensitivity, a threshold of 100 and the box at (0,0), a finger at (120,30)
        // gives 14400 + 900 = 15300, which is above 10000. getKey then picks RIGHT because |120| >
        // |30|.
        if (newDistanceSquared > mThresholdSquared) {
            // find what direction we need to send
            final int key = getKey(newX, newY);

            // count consecutive swipes in the same direction;
            // a change of direction restarts the count

            if (sVisualIndicator) {
                Log.d(TAG, "key " + key + " " + mCurrentX + "," + mCurrentY);
            }
            // Each case continues the run on its own axis when the sign agrees, starts a new run
            // of ±1 when it flips, and clears the other axis's run. For example, LEFT, LEFT, RIGHT
            // leaves mXSwipesLastDirection at 1 and mXSwipes at -1.
            switch (key) {
                case KeyEvent.KEYCODE_DPAD_LEFT:
                    mYSwipesLastDirection = 0;
                    if (mXSwipesLastDirection <= 0) {
                        mXSwipesLastDirection--;
                    } else {
                        mXSwipesLastDirection = -1;
                    }
                    mXSwipes--;
                    break;
                case KeyEvent.KEYCODE_DPAD_RIGHT:
                    mYSwipesLastDirection = 0;
                    if (mXSwipesLastDirection >= 0) {
                        mXSwipesLastDirection++;
                    } else {
                        mXSwipesLastDirection = 1;
                    }
                    mXSwipes++;
                    break;

                case KeyEvent.KEYCODE_DPAD_UP:
                    mXSwipesLastDirection = 0;
                    if (mYSwipesLastDirection <= 0) {
                        mYSwipesLastDirection--;
                    } else {
                        mYSwipesLastDirection = -1;
                    }
                    mYSwipes--;
                    break;

                case KeyEvent.KEYCODE_DPAD_DOWN:
                    mXSwipesLastDirection = 0;
                    if (mYSwipesLastDirection >= 0) {
                        mYSwipesLastDirection++;
                    } else {
                        mYSwipesLastDirection = 1;
                    }
                    mYSwipes++;
                    break;
            }

            mAlwaysInTapRegion = true;
            mAlwaysInTapRegionWithoutOverShoot = true;
            mTotalSwipes++;

            // The key uses the source event's meta state, source and device so that receivers can
            // tell it came from the touchpad.
            dispatchKeyEvent(ts, key, sourceEvent.getMetaState(), sourceEvent.getSource(), sourceEvent.getDeviceId());

            // Called for every key, so two quick swipes in the same direction start auto-repeat;
            // see KeyRepeatHandler.
            if (mRepeatKeyEnabled) {
                mKeyRepeatHandler.startSendingRepeatKeys(key, sourceEvent.getMetaState(), sourceEvent.getSource(), sourceEvent.getDeviceId());
            }   

            // move the box past the finger by the overshoot protection
            float newDistance = (float) Math.sqrt(newDistanceSquared);

            // The tilt reference is set on the finger, so tilt values start again from zero after
            // each key.
            mBoxCenterXWithoutOvershoot = mCurrentX;
            mBoxCenterYWithoutOvershoot = mCurrentY;

            // The box moves past the finger along the direction just travelled by threshold ×
            // overshoot in scaled units, converted back to raw units. Continuing the example with
            // an overshoot of 0.5 and a distance of about 123.7: X ≈ 120 + 100·120/123.7·0.5 ≈
            // 168.5 and Y ≈ 30 + 12.1 ≈ 42.1.
            mBoxCenterX = mCurrentX + mThreshold * newX / newDistance * mOvershootProtection / mDynamicSensitivityX;
            mBoxCenterY = mCurrentY + mThreshold * newY / newDistance * mOvershootProtection / mDynamicSensitivityY;

            // A first key on an axis locks it at a bias of 0.8, which scales the sensitivity of
            // the other axis. Each further key on the same axis lowers the bias by 0.2, but never
            // below 0.2. A key on the other axis moves the lock there at 0.8.
            if (mLockAxis) {
                // bias sensitivity toward the axis of repeated swipes
                final int axis = getAxis(key);
                if (mLockedAxis != -1 && mLockedAxis == axis) {
                    float bias = mLockAxisBias - 0.2f;
                    if (bias >= 0.2f) {
                        setBiasedValue(bias);
                        calculateDynamicSensitivityValues();
                    }
                } else {
                    mLockedAxis = axis;
                    setBiasedValue(0.8f);
                }
                mLockedAxisTime = ts;
            }
        }

        if (sVisualIndicator) mView.invalidate();
    }

    /**
     * Only stores the factor. calculateDynamicSensitivityValues must run before the new value
     * affects movement.
     */
    private void setBiasedValue(float bias) {
        mLockAxisBias = bias;
    }

    /**
     * A lock on Y scales X by the bias, and a lock on X scales Y. With no lock (-1) both base
     * sensitivities apply unchanged.
     */
    private void calculateDynamicSensitivityValues() {
        mDynamicSensitivityX = (mLockedAxis == MotionEvent.AXIS_Y) ? mLockAxisBias * mSensitivityX : mSensitivityX;
        mDynamicSensitivityY = (mLockedAxis == MotionEvent.AXIS_X) ? mLockAxisBias * mSensitivityY : mSensitivityY;
        // The X factor is 1 − (2/3)·y/rangeY. It is 1 at y = 0 and 1/3 at y = rangeY, so at the
        // middle of the pad X sensitivity is two thirds.
        if (sGradientSensitivityEnabled) {
            mDynamicSensitivityX *= (1.0f - (mCurrentY * 0.6666666f / mMotionRangeY));
        }
    }

    /**
     * Sends a synthesized down and up pair for the key to the root view, both marked
     * FLAG_FALLBACK. If no view handles the down, focus is moved directly in the matching
     * direction. KeyRepeatHandler also calls this method for each repeat.
     */
    private void dispatchKeyEvent(long ts, int key, int metaState, int source, int deviceId) {
        if (mDisableDpadNavigate)
            return;

        KeyEvent evt = new KeyEvent(ts, ts, KeyEvent.ACTION_DOWN, key, 0, metaState, deviceId, 0, KeyEvent.FLAG_FALLBACK, source);

        final View root = mView.getRootView();
        // first attempt to deliver key event, otherwise fallback to focus nav
        boolean dpadKeyEventHandled = root.dispatchKeyEvent(evt);
        // Focus moves only when the down key event went unhandled; the up event is sent in both
        // cases.
        if (!dpadKeyEventHandled) {
            requestAutoFocus(root, getDirection(key));
        }
        evt = new KeyEvent(ts, ts, KeyEvent.ACTION_UP, key, 0, metaState, deviceId, 0,  KeyEvent.FLAG_FALLBACK, source);
        root.dispatchKeyEvent(evt);
    }

    /**
     * Chooses the fling axis by comparing scaled absolute velocities; a tie goes to X. On that
     * axis, the current swipe run overrides the velocity sign. For example, after two LEFT keys
     * (run -2), a slightly positive velocityX still gives FOCUS_LEFT. With no run, the velocity
     * sign decides, and zero counts as right or down.
     */
    private int getFlingDirection(final float velocityX, final float velocityY) {
        final float absVelocityX = Math.abs(velocityX) * mDynamicSensitivityX;
        final float absVelocityY = Math.abs(velocityY) * mDynamicSensitivityY;

        if (absVelocityX >= absVelocityY) {

            if (mXSwipesLastDirection > 0) {
                return mInverseX ? View.FOCUS_LEFT : View.FOCUS_RIGHT;
            } else {
                if (mXSwipesLastDirection < 0) {
                    return mInverseX ? View.FOCUS_RIGHT : View.FOCUS_LEFT;
                } else {
                    if (velocityX >= 0) {
                        return mInverseX ? View.FOCUS_LEFT : View.FOCUS_RIGHT;
                    } else {
                        return mInverseX ? View.FOCUS_RIGHT : View.FOCUS_LEFT;
                    }
                }
            }
        } else {
            if (mYSwipesLastDirection > 0) {
                return mInverseY ? View.FOCUS_UP : View.FOCUS_DOWN;
            } else {
                if (mYSwipesLastDirection < 0) {
                    return mInverseY ? View.FOCUS_DOWN : View.FOCUS_UP;
                } else {
                    if (velocityY >= 0) {
                        return mInverseY ? View.FOCUS_UP : View.FOCUS_DOWN;
                    } else {
                        return mInverseY ? View.FOCUS_DOWN : View.FOCUS_UP;
                    }
                }
            }
        }
    }

    /**
     * Ends the gesture. A release inside the tap region with no keys becomes a center click.
     * Otherwise, if flings are enabled and keys are not blocked, a long and quick stroke becomes a
     * fling. Tracking then resets and handlers get a NavigationEvent with type code 10.
     */
    private void handleUp(MotionEvent ev) {
        if (!mTracking) {
            return;
        }
        final long ts = ev.getEventTime();

        // Clearing this first means a gesture that produces no fling breaks the chain, so the next
        // fling's repeats count starts again at 0.
        FlingEvent lastFlingEvt = mLastFlingEvt;
        mLastFlingEvt = null;

        // The click goes to the host view, not the root view, with device id 0. Its down time is
        // the gesture start, so down time and event time cover the whole touch.
        if (mAlwaysInTapRegion && mTotalSwipes == 0 && mTranslateDpadCenter) {
            // a tap becomes a DPAD center click
            KeyEvent downEvt = new KeyEvent(mFirstTrackingTs, ts, KeyEvent.ACTION_DOWN,
                    KeyEvent.KEYCODE_DPAD_CENTER, 0, ev.getMetaState(), 0/*deviceId*/, 0, KeyEvent.FLAG_FALLBACK, ev.getSource());
            mView.dispatchKeyEvent(downEvt);
            KeyEvent upEvt = new KeyEvent(ts, ts, KeyEvent.ACTION_UP,
                    KeyEvent.KEYCODE_DPAD_CENTER, 0, ev.getMetaState(), 0/*deviceId*/, 0, KeyEvent.FLAG_FALLBACK, ev.getSource());
            mView.dispatchKeyEvent(upEvt);
        } else if (mGenerateFling && !mInBlockMovementOnKeyDown) {
            // Returning here skips finish and the end event.
            final int index = ev.findPointerIndex(mTrackingPointerId);
            if (index < 0) return;

            // The distance is measured from the gesture start, not from the box, so the keys
            // already sent during the stroke do not reduce it.
            final long timeDiff = ts - mFirstTrackingTs;
            final float deltax = mDynamicSensitivityX * (ev.getX(index) - mInitialBoxCenterX);
            final float deltay = mDynamicSensitivityY * (ev.getY(index) - mInitialBoxCenterY);

            // in units per ms velocity.
            final float velocityY = deltay / timeDiff;
            // Velocities are in scaled units per millisecond.
            final float velocityX = deltax / timeDiff;

            // For example, with the 180 minimum, a stroke of 250 units in 200 ms flings (velocityX
            // = 1.25). The same stroke over 450 ms does not, and neither does 150 units in 100 ms.
            if ((Math.abs(deltax) > mFlingMinimalDistance || Math.abs(deltay) > mFlingMinimalDistance) && timeDiff < 400) {
                // use predominant axis to determine direction:
                final int direction = getFlingDirection(velocityX, velocityY);
                if (sVisualIndicator) {
                    Log.d(TAG, "long swipe " + getDirectionText(direction));
                }

                // Counts consecutive flings in the same direction: the first is 0, a second is 1.
                // A fling in another direction starts again at 0.
                int repeats = 0;
                if (lastFlingEvt != null ) {
                    if (direction == lastFlingEvt.direction ) {
                        repeats = lastFlingEvt.repeats + 1;
                    }
                }
                // signal fling
                mFlingEvent.set(ts, velocityX, velocityY, mXSwipes, mYSwipes, mDynamicSensitivityX, mDynamicSensitivityY, mXSwipesLastDirection, mYSwipesLastDirection, direction, repeats);

                // Type 1 makes the debug overlay label the fling as a long swipe.
                mVisualFlingType = 1;
                mVisualFlingDirection = mFlingEvent.direction;


                dispatchEvent(mView, mFlingEvent);
                // The reused instance is kept so the next release can compare directions. Its
                // fields are not touched until the next set call.
                mLastFlingEvt = mFlingEvent;
            }
        }
        // Runs after the fling is built, because the fling reads the swipe counts that finish
        // clears.
        finish();

        // navigation end
        dispatchEvent(mView, new NavigationEvent(10, ts));

        if (sVisualIndicator) mView.invalidate();
    }

    /**
     * The host forwards key events here. A DPAD_CENTER or ENTER key down on the tracked device
     * starts blocking finger movement. The matching up only records the release time, so blocking
     * continues until a move sample arrives more than 300 ms later. Nothing happens unless the
     * profile enabled blocking.
     */
    public void dispatchKeyEvent(KeyEvent evt) {
        if (!mBlockMovementOnKeyDown || evt.getDeviceId() != mLastDeviceId) {
            return;
        }
        int code = evt.getKeyCode();
        switch (evt.getAction()) {
            case KeyEvent.ACTION_DOWN:
                if (code == KeyEvent.KEYCODE_DPAD_CENTER || code == KeyEvent.KEYCODE_ENTER) {
                    mInBlockMovementOnKeyDown = true;
                    mBlockMovementKeyUpTime = 0;
                }
                break;
            case KeyEvent.ACTION_UP:
                if (code == KeyEvent.KEYCODE_DPAD_CENTER || code == KeyEvent.KEYCODE_ENTER) {
                    mBlockMovementKeyUpTime = evt.getEventTime();
                }
                break;
        }
    }

    /**
     * Picks a key from the dominant axis of the scaled displacement. If |x| equals |y|, the
     * vertical axis wins, and a zero value counts as left or up. The inverse flags swap the two
     * keys on their axis.
     */
    private int getKey(final float newX, final float newY) {
        final int key;
        if (Math.abs(newX) > Math.abs(newY)) {
            if (newX > 0) {
                key = mInverseX ? KeyEvent.KEYCODE_DPAD_LEFT : KeyEvent.KEYCODE_DPAD_RIGHT;
            } else {
                key = mInverseX ? KeyEvent.KEYCODE_DPAD_RIGHT : KeyEvent.KEYCODE_DPAD_LEFT;
            }
        } else {
            if (newY > 0) {
                key = mInverseY ? KeyEvent.KEYCODE_DPAD_UP : KeyEvent.KEYCODE_DPAD_DOWN;
            } else {
                key = mInverseY ? KeyEvent.KEYCODE_DPAD_DOWN : KeyEvent.KEYCODE_DPAD_UP;
            }
        }
        return key;
    }

    /**
     * Maps a D-pad key to the MotionEvent axis it moves along; any other key gives -1, meaning no
     * axis.
     */
    private static int getAxis(final int direction) {
        switch (direction) {
            case KeyEvent.KEYCODE_DPAD_UP:
            case KeyEvent.KEYCODE_DPAD_DOWN:
                return MotionEvent.AXIS_Y;
            case KeyEvent.KEYCODE_DPAD_LEFT:
            case KeyEvent.KEYCODE_DPAD_RIGHT:
                return MotionEvent.AXIS_X;
            default:
                return -1;
        }
    }

    /**
     * Maps a D-pad key code to the matching View focus direction. Any other code gives 0.
     */
    public static int getDirection(final int direction) {
        switch (direction) {
            case KeyEvent.KEYCODE_DPAD_UP:
                return View.FOCUS_UP;
            case KeyEvent.KEYCODE_DPAD_DOWN:
                return View.FOCUS_DOWN;
            case KeyEvent.KEYCODE_DPAD_LEFT:
                return View.FOCUS_LEFT;
            case KeyEvent.KEYCODE_DPAD_RIGHT:
                return View.FOCUS_RIGHT;
            default:
                return 0;
        }
    }


    /**
     * Moves focus one step from the currently focused view inside root. Nothing happens if root is
     * null or nothing has focus.
     */
    public static void requestAutoFocus(View root, int direction) {
        if (root == null) {
            return;
        }
        final View currentFocused = root.findFocus();
        if (currentFocused == null) {
            return;
        }
        final View nextFocus = currentFocused.focusSearch(direction);

        if (nextFocus != null && nextFocus != currentFocused) {
            // The focused view's rect is converted from its own coordinates to root coordinates
            // and then to the target's. This gives the target a hint about where focus came from.
            currentFocused.getFocusedRect(sTempRect);
            if (root instanceof ViewGroup) {
                ((ViewGroup) root).offsetDescendantRectToMyCoords(currentFocused, sTempRect);
                ((ViewGroup) root).offsetRectIntoDescendantCoords(nextFocus, sTempRect);
            }
            // If the target declines focus, focus stays where it was.
            nextFocus.requestFocus(direction, sTempRect);
        } else {
            // With no new target in that direction, the move is reported to root as unhandled.
            root.dispatchUnhandledMove(currentFocused, direction);
        }
    }

    /**
     * Draws a debug visual indicator of the movement threshold and swipe direction.
     */
    public void drawVisualIndicator(Canvas canvas) {
        // Does nothing unless the static debug flag is set. It draws in the host view's scrolled
        // coordinates, centered on the view, with pad offsets multiplied by mVisualScale.
        if (!sVisualIndicator) {
            return;
        }
        canvas.save();
        if (mVisualPaint == null) {
            mVisualPaint = new Paint();
            mVisualPaint.setTextSize(88);
        }

        final int centerX = mView.getWidth() / 2 + mView.getScrollX();
        final int centerY = mView.getHeight() / 2 + mView.getScrollY();
        if (mTracking) {
            mVisualPaint.setColor(Color.WHITE);
            mVisualPaint.setStyle(Style.FILL);
            float threshold = getThreshold() * mVisualScale;

            float boxCenterX = centerX + (getBoxMovedX() * mVisualScale);
            float boxCenterY = centerY + (getBoxMovedY() * mVisualScale);

            // The filled oval is the region the finger must leave to send a key. Each radius is
            // threshold / sensitivity, so an axis with a lower sensitivity (for example, across an
            // axis lock) gets a wider oval.
            mTmpRectF.set(boxCenterX - (threshold / mDynamicSensitivityX), boxCenterY - (threshold / mDynamicSensitivityY),
                    boxCenterX + (threshold / mDynamicSensitivityX), boxCenterY + (threshold / mDynamicSensitivityY));
            canvas.drawOval(mTmpRectF, mVisualPaint);

            mVisualPaint.setColor(Color.BLUE);
            mVisualPaint.setStyle(Style.STROKE);

            // The outlined inner oval is the touch slop, at 0.2 of the threshold oval.
            mTmpRectF.set(boxCenterX - (threshold / mDynamicSensitivityX * 0.2f), boxCenterY - (threshold / mDynamicSensitivityY * 0.2f),
                    boxCenterX + (threshold / mDynamicSensitivityX * 0.2f), boxCenterY + (threshold / mDynamicSensitivityY * 0.2f));
            canvas.drawOval(mTmpRectF, mVisualPaint);

            // Draw cross for rotational indicator
            mVisualPaint.setColor(Color.BLUE);
            mVisualPaint.setStyle(Style.FILL);

            // Dividing by √2 places the ends of the diagonal cross lines on the threshold oval at
            // 45 degrees.
            threshold = (float) (threshold / Math.sqrt(2));

            canvas.drawLine(boxCenterX - threshold / mDynamicSensitivityX, boxCenterY - threshold / mDynamicSensitivityY, boxCenterX + threshold  / mDynamicSensitivityX, boxCenterY
                    + threshold  / mDynamicSensitivityY, mVisualPaint);
            canvas.drawLine(boxCenterX + threshold  / mDynamicSensitivityX, boxCenterY - threshold  / mDynamicSensitivityY, boxCenterX - threshold  / mDynamicSensitivityX, boxCenterY
                    + threshold  / mDynamicSensitivityY, mVisualPaint);

            // A small dot marks the finger's raw position, so the gap between the dot and the oval
            // shows how much farther the finger must move.
            canvas.drawCircle(centerX + getPositionMovedX() * mVisualScale, centerY + getPositionMovedY() * mVisualScale, 4f, mVisualPaint);

        }
        // Draws the lengths of the current swipe runs, at three eighths of the view size from the
        // center on the side of the last direction.
        if (mXSwipesLastDirection != 0 || mYSwipesLastDirection != 0) {
            mVisualPaint.setColor(Color.LTGRAY);
            mVisualPaint.setStyle(Style.FILL_AND_STROKE);
            if (mXSwipesLastDirection != 0) {
                // Integer arithmetic: on a width of 1000 the offset is 375.
                int offset = (3 * mView.getWidth() / 8);
                final float x = mXSwipesLastDirection > 0 ? centerX + offset : centerX - offset;
                final float y = centerY;
                canvas.drawText(Integer.toString(Math.abs(mXSwipesLastDirection)), x, y, mVisualPaint);
            }

            if (mYSwipesLastDirection != 0) {
                int offset = (3 * mView.getHeight() / 8);
                final float x = centerX;
                final float y = mYSwipesLastDirection > 0 ? centerY + offset : centerY - offset;
                canvas.drawText(Integer.toString(Math.abs(mYSwipesLastDirection)), x, y, mVisualPaint);
            }
        }

        // Labels the most recent fling with its direction and repeat count. mVisualFlingDirection
        // is cleared at each down, so the label disappears when a new touch starts.
        if (mVisualFlingDirection != 0) {
            mVisualPaint.setColor(Color.LTGRAY);
            mVisualPaint.setStyle(Style.FILL_AND_STROKE);
            String str = (mVisualFlingType == 0 ? "short swipe " : "long swipe ") ;

            String directionText = getDirectionText(mVisualFlingDirection);
            str += directionText;
            // The repeat count is shown only while the last gesture produced a fling.
            if(mLastFlingEvt != null){
                str += " " + mLastFlingEvt.repeats;
            }
            canvas.drawText(str, centerX - 200, centerY + (mView.getHeight() / 4), mVisualPaint);
        }

        canvas.restore();

    }

    /**
     * Debug text for a View focus direction. Any other value gives "unknown".
     */
    private static String getDirectionText(int direction){
        switch (direction) {
            case View.FOCUS_UP:
                return "up";
            case View.FOCUS_DOWN:
                return "down";
            case View.FOCUS_LEFT:
                return "left";
            case View.FOCUS_RIGHT:
                return "right";
            default:
                return "unknown";
        }
    }

    /**
     * @return true if the visual touch indicator should be drawn.
     */
    public static boolean getVisualIndicator() {
        return sVisualIndicator;
    }

    /**
     * Static, so the debug indicator setting is shared by every instance.
     */
    private static boolean sVisualIndicator = false;
}
