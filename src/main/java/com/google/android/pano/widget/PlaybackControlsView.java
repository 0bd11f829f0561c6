/*
 * Provides a playback control bar with previous, play/pause, next, rewind and fast-forward
 * buttons, a seek bar, and position and duration labels. Setters such as setCapabilities,
 * setPlayState and setDuration only store state and post runnables to mHandler; updateViews,
 * updatePlayPause and updatePosition then apply it, and they do nothing until setupViews has set
 * mViewsReady. Joystick motion, touch-pad scrolls and d-pad keys each keep their own SeekTracker
 * and feed onSeek, which filters small changes and notifies listeners. While the play state is 3
 * and the view is resumed, updatePosition reposts itself to move the seek bar forward from the
 * last reported position.
 */
package com.google.android.pano.widget;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.util.Log;
import android.view.InputDevice;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.SeekBar;
import android.widget.TextView;

import com.google.android.pano.R;

import java.util.ArrayList;

/**
 * View that contains playback controls. The layout for the view is specified in XML,
 * as default_controller_view. Individual elements of the layout can be (and are)
 * referenced in the code.
 */
public class PlaybackControlsView extends AbsControlsView
        implements View.OnClickListener {

    /**
     * Icon looks shared by every StateScaledDrawable built here: full alpha at scale 1.0 for the
     * enabled-and-focused state, and alpha 100 at scale 0.73 for the empty state set.
     */
    private static final StateScaledDrawable.StateProperties[] ICON_STATE_PROPS =
            new StateScaledDrawable.StateProperties[2];

    static {
        ICON_STATE_PROPS[0] = new StateScaledDrawable.StateProperties();
        ICON_STATE_PROPS[0].alpha = 255;
        ICON_STATE_PROPS[0].scale = 1.0f;
        // The state arrays are cloned so that these properties hold their own copies rather than
        // the shared constants of AbsControlsView.
        ICON_STATE_PROPS[0].state = AbsControlsView.ENABLED_FOCUSED_STATE_SET.clone();

        ICON_STATE_PROPS[1] = new StateScaledDrawable.StateProperties();
        ICON_STATE_PROPS[1].alpha = 100;
        ICON_STATE_PROPS[1].scale = 0.73f;
        ICON_STATE_PROPS[1].state = AbsControlsView.EMPTY_STATE_SET.clone();
    }

    /**
     * Set in initDefaults; setResources and initFromAttributes load drawables through it, so it
     * must be set before either runs.
     */
    protected Resources mRes;

    // Interface for events that originate in the PlaybackControlsView
    public interface Listener extends AbsControlsView.Listener {
        /**
         * Direction is the sign of the seek (negative rewinds, positive fast-forwards, 0 ends the
         * seek); magnitude is its strength, which the callers in this class keep at 1 or below.
         */
        public void onSeek(int direction, float magnitude);
    }

    /**
     * Play state from the host; 3 is the only value that extrapolates the position and shows the
     * pause icon, and updatePlayPause also handles 1, 2 and 9.
     */
    protected int mPlaystate;
    protected float mOldSeekValue = 0.0f;
    /**
     * Longest delay in ms between position refreshes while playing; setDuration derives it from
     * the clip length.
     */
    protected int mUpdatePeriod;
    protected long mPositionUpdateTime;
    /**
     * Position and duration are in ms; -1 means unknown and hides the matching labels and the seek
     * bar.
     */
    protected int mPosition;
    protected int mDuration;
    /**
     * Whole second last written to the position label, so the text is only reformatted when the
     * second changes.
     */
    protected int mPrevSeconds;
    /**
     * The runnables are kept in fields so that each post targets the same object and
     * removeCallbacks can cancel a pending one.
     */
    private Runnable mUpdatePositionRunnable = new Runnable() {
        @Override
        public void run() {
            updatePosition();
        }
    };
    private Runnable mUpdateViewsRunnable = new Runnable() {
        @Override
        public void run() {
            updateViews();
        }
    };
    private Runnable mUpdatePlayPauseRunnable = new Runnable() {
        @Override
        public void run() {
            updatePlayPause();
        }
    };

    protected Drawable mIndeterminateDrawable;
    protected Drawable mThumbDrawable;
    protected Drawable mProgressDrawable;
    protected boolean mSupportsRw;
    protected boolean mSupportsFfw;
    private boolean mSupportsNext;
    private boolean mSupportsPrev;
    protected StateScaledDrawable mNextDrawable;
    protected StateScaledDrawable mPrevDrawable;
    protected StateScaledDrawable mPauseDrawable;
    protected StateScaledDrawable mPlayDrawable;
    protected StateScaledDrawable mRetryDrawable;

    /**
     * Capability bitmask read by updateViews: 1 previous, 2 rewind, 0x40 fast-forward and 0x80
     * next.
     */
    protected int mCapabilities;
    protected int mPrevBehavior;
    protected SeekBar mSeekBar;
    protected TextView mPositionView;
    protected TextView mDurationView;
    protected ImageButton mPrevView;
    protected ImageButton mPlayView;
    protected ImageButton mNextView;
    protected SeekButton mRwView;
    protected SeekButton mFfwView;
    /**
     * One tracker per input source, so ending a seek from one source leaves a seek from another
     * untouched.
     */
    protected SeekTracker mJoystickTracker = new SeekTracker();
    protected SeekTracker mPadTracker = new SeekTracker();
    protected SeekTracker mKeyboardTracker = new SeekTracker();
    protected Handler mHandler = new Handler();
    /**
     * True when this view consumed a d-pad key down, so that dispatchKeyEvent also consumes the
     * matching key up.
     */
    protected boolean mHandledDown = false;
    /**
     * True while setSeekPosition has moved focus onto a seek button; focusDefaultView and
     * dispatchKeyEvent use it to treat that button like the play button.
     */
    protected boolean mSeekHasFocus = false;
    protected boolean mViewsReady;
    protected boolean mResumed = false;
    /**
     * While true, requestLayout is ignored so that position text changes don't relayout the whole
     * view.
     */
    protected boolean mUpdatingPositionText = false;

    /**
     * Last value passed to setSeekPosition; focusDefaultView uses its sign to choose which seek
     * button gets focus back.
     */
    private float mSeekButtonPosition;

    /**
     * Constructs a new, detached (not yet laid out) PlaybackControlsView.
     * @param context The Context the view is running in, through which it can
     *        access the current theme, resources, etc.
     * @param attrs The attributes of the XML tag that is inflating the view.
     */
    public PlaybackControlsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPlaystate = 0;
        mUpdatePeriod = 1000;
        mPositionUpdateTime = 0;
        mPosition = -1;
        mDuration = -1;
        mPrevSeconds = -1;

        // setupViews inflates the children and sets mViewsReady, so this second initFromAttributes
        // call is the one that actually reads the attributes.
        setupViews();
        if (attrs != null) {
            initFromAttributes(context, attrs);
        }
    }

    /**
     * Constructs a new, detached (not yet laid out) PlaybackControlsView.
     * @param context The Context the view is running in, through which it can
     *        access the current theme, resources, etc.
     */
    public PlaybackControlsView(Context context) {
        this(context, null);
    }

    /**
     * Only bits 1, 2, 0x40 and 0x80 change visibility; the change is visible once the posted
     * updateViews runs, not when this method returns.
     */
    public void setCapabilities(int capabilities) {
        mCapabilities = capabilities;
        mHandler.post(mUpdateViewsRunnable);
    }

    /**
     * Takes parallel arrays of item codes and drawable resource IDs; 0-3 and 15 replace the next,
     * previous, play, pause and retry icons, 4-6 set the seek bar drawables, and 7-14 set slots of
     * the fast-forward and rewind buttons. Unknown codes are ignored; null arrays, or arrays of
     * different lengths, change nothing.
     */
    public void setResources(int[] items, int[] resourceIds) {
        if (items == null || resourceIds == null) {
            return;
        }
        if (items.length != resourceIds.length) {
            Log.wtf("PlaybackControlsView", "Items and resourceIds must be same length");
            return;
        }

        Drawable d;
        // The loop runs from last to first, so for a code listed twice the earlier entry wins:
        // items {2, 2} with resources {a, b} leave a as the play icon.
        for (int idx=items.length - 1; idx >= 0; idx--) {
            int item = items[idx];
            int resourceId = resourceIds[idx];
            switch (item) {
                case 0:
                    d = mRes.getDrawable(resourceId);
                    mNextDrawable = new StateScaledDrawable(d, ICON_STATE_PROPS);
                    break;
                case 1:
                    d = mRes.getDrawable(resourceId);
                    mPrevDrawable = new StateScaledDrawable(d, ICON_STATE_PROPS);
                    break;
                case 2:
                    d = mRes.getDrawable(resourceId);
                    mPlayDrawable = new StateScaledDrawable(d, ICON_STATE_PROPS);
                    break;
                case 3:
                    d = mRes.getDrawable(resourceId);
                    mPauseDrawable = new StateScaledDrawable(d, ICON_STATE_PROPS);
                    break;
                case 4:
                    mThumbDrawable = mRes.getDrawable(resourceId);
                    break;
                case 5:
                    mProgressDrawable = mRes.getDrawable(resourceId);
                    break;
                case 6:
                    mIndeterminateDrawable = mRes.getDrawable(resourceId);
                    break;
                case 7:
                    mFfwView.setResource(0, resourceId);
                    break;
                case 8:
                    mRwView.setResource(0, resourceId);
                    break;
                case 9:
                    mFfwView.setResource(1, resourceId);
                    break;
                case 10:
                    mRwView.setResource(1, resourceId);
                    break;
                case 11:
                    mFfwView.setResource(2, resourceId);
                    break;
                case 12:
                    mRwView.setResource(2, resourceId);
                    break;
                case 13:
                    mFfwView.setResource(3, resourceId);
                    mRwView.setResource(3, resourceId);
                    break;
                case 14:
                    mFfwView.setResource(4, resourceId);
                    mRwView.setResource(4, resourceId);
                    break;
                case 15:
                    d = mRes.getDrawable(resourceId);
                    mRetryDrawable = new StateScaledDrawable(d, ICON_STATE_PROPS);
                    break;
            }
        }
        // Both refreshes are posted because the new drawables may belong to the side buttons, the
        // seek bar or the play/pause button.
        mHandler.post(mUpdateViewsRunnable);
        mHandler.post(mUpdatePlayPauseRunnable);
    }

    /**
     * Update the play state, the current position within a clip, and the time at
     * which that position was updated from the application (so that the UI can
     * extrapolate the position while media is playing).
     * @param playstate the current play state of the playback controller host
     * @param pos the position of the current clip that is playing, relative to the
     *        start of the clip.
     * @param posUpdateTime the most recent time at which the position was updated,
     *        see {@link android.os.SystemClock#elapsedRealtime()} for how such a
     *        time value is computed.
     */
    public void setPlayState(int playstate, int pos, long posUpdateTime) {
        boolean playstateChanged = (mPlaystate != playstate);
        mPlaystate = playstate;
        mPositionUpdateTime = posUpdateTime;
        // Any negative position is stored as -1, the unknown value that hides the position label
        // and the seek bar.
        mPosition = Math.max(-1, pos);
        // The icon is only refreshed on a real state change, but the position is refreshed on
        // every call because pos and the update time always change.
        if (playstateChanged) {
            mHandler.post(mUpdatePlayPauseRunnable);
        }

        mHandler.post(mUpdatePositionRunnable);
    }

    /**
     * Uses the same ms scale as the seek bar maximum, which updatePosition sets to the duration.
     */
    public void setBufferPosition(int pos) {
        mSeekBar.setSecondaryProgress(pos);
    }

    public void setDuration(int duration) {
        mDuration = duration;
        // About duration/2000 ms between refreshes, kept within 20 to 1000: 60000 ms gives 30,
        // 10000 gives 20 and 3600000 gives 1000.
        mUpdatePeriod = Math.min(Math.max(duration / 2000, 20), 1000);
        mHandler.post(mUpdatePositionRunnable);
    }

    public void setPlaybackRate(float rate, String displayRate) {
        // The rate is shown only on the button for its direction and the other button is cleared;
        // a rate of 0 clears the fast-forward button and passes 0 to the rewind button.
        if (rate > 0.0f) {
            mFfwView.updatePlaybackRate(rate, displayRate);
            mRwView.updatePlaybackRate(0.0f, null);
        } else {
            mFfwView.updatePlaybackRate(0.0f, null);
            mRwView.updatePlaybackRate(-rate, displayRate);
        }
        // At rate 0 or 1 the keyboard seek is ended and both buttons are parked, so the next d-pad
        // press starts again from 0.
        if (rate == 0 || rate == 1) {
            mKeyboardTracker.value = 0.0f;
            mKeyboardTracker.seeking = false;
            setSeekPosition(0.0f);
        }
    }

    /**
     * Position is a signed seek strength; beyond ±0.15 focus moves to the seek button for that
     * direction if it is supported, otherwise a seek button that had focus is made unfocusable and
     * focus returns to play.
     */
    public void setSeekPosition(float position) {
        if (position > 0.15f && mSupportsFfw) {
            mFfwView.setFocusable(true);
            mFfwView.requestFocus();
            mSeekHasFocus = true;
        } else if (position < -0.15f && mSupportsRw) {
            mRwView.setFocusable(true);
            mRwView.requestFocus();
            mSeekHasFocus = true;
        } else {
            if (mSeekHasFocus) {
                mFfwView.setFocusable(false);
                mRwView.setFocusable(false);
                mPlayView.requestFocus();
                mSeekHasFocus = false;
            }
        }
        mSeekButtonPosition = position;
        // Simple logic for parking the left and right seek buttons
        if (Math.abs(mSeekButtonPosition) < 0.08f) {
            mFfwView.updatePosition(0);
            mRwView.updatePosition(0);
        } else if (mSeekButtonPosition > 0) {
            mFfwView.updatePosition(mSeekButtonPosition);
            mRwView.updatePosition(0);
        } else {
            mFfwView.updatePosition(0);
            mRwView.updatePosition(-mSeekButtonPosition);
        }
    }

    public void setSeekBarListener(SeekBar.OnSeekBarChangeListener listener) {
        mSeekBar.setOnSeekBarChangeListener(listener);
    }

    @Override
    public void onClick(View v) {
        sendOnClick(v.getId());
    }

    @Override
    public boolean onGenericMotionEvent(MotionEvent event) {
        // Joystick motion is only turned into seeks when rewind or fast-forward is supported;
        // anything not handled falls through to the default handling.
        if (handlesHorizontalGestures() &&
                (event.getSource() & InputDevice.SOURCE_CLASS_JOYSTICK) != 0) {
            if (handleJoystickEvent(event)) {
                return true;
            }
        }
        return super.onGenericMotionEvent(event);
    }

    @Override
    public boolean handlesHorizontalGestures() {
        // True when at least one seek direction is supported.
        return mSupportsRw ? true : mSupportsFfw;
    }

    @Override
    public boolean onHorizontalScroll(MotionEvent e1, MotionEvent e2,
            float distanceX, float distanceY) {

        // A scroll only seeks while play or a seek button has focus; otherwise any pad seek is
        // ended and the scroll is not consumed.
        if (!(mPlayView.hasFocus() || mFfwView.hasFocus() || mRwView.hasFocus())) {
            cancelPadSeek();
            return false;
        }

        final InputDevice.MotionRange xRange =
                e2.getDevice().getMotionRange(MotionEvent.AXIS_X);
        final float res = xRange.getResolution();

        // When the device reports no resolution for the X axis, 6.3 is used so the division stays
        // defined.
        final float xRes = res > 0.0f ? res : 6.3f;
        // Total horizontal travel since the gesture began, in resolution units, so the seek
        // strength follows distance and not speed.
        final float newX = (e2.getX() - e1.getX()) / xRes;

        // A scroll in an unsupported direction ends the pad seek and is only consumed if a seek
        // was actually ended.
        if (newX < 0.0f && !mSupportsRw) {
            return cancelPadSeek();
        }
        if (newX > 0.0f && !mSupportsFfw) {
            return cancelPadSeek();
        }
        if (newX != mPadTracker.value) {
            mPadTracker.value = newX;
            // 36 units of travel give full strength: with resolution 6.3, a travel of 113.4 gives
            // newX 18 and magnitude 0.5.
            final float magnitude = Math.min(1.0f, Math.abs(newX) / 36.0f);
            setSeekPosition(Math.signum(newX) * magnitude);
            if (magnitude > 0.15f) {
                onSeek((int) Math.signum(newX), magnitude);
                mPadTracker.seeking = true;
            } else {
                // Below the 0.15 threshold any pad or joystick seek is ended; if none was active
                // but a keyboard seek is, the buttons go back to the keyboard position.
                if (cancelSeek()) {
                    return true;
                } else if (mKeyboardTracker.seeking) {
                    setSeekPosition(mKeyboardTracker.value);
                    return false;
                } else {
                    return false;
                }
            }
        }
        // Also reached when the travel did not change since the last event, so such events are
        // still consumed.
        return true;
    }

    @Override
    public boolean onHorizontalScrollEnd(MotionEvent e) {
        // The finger was lifted: end the pad seek and park both seek buttons.
        cancelPadSeek();
        setSeekPosition(0);
        return true;
    }

    @Override
    public boolean onHorizontalFling(MotionEvent e1, MotionEvent e2,
            float velocityX, float velocityY) {

        final InputDevice.MotionRange xRange =
                e2.getDevice().getMotionRange(MotionEvent.AXIS_X);
        final float res = xRange.getResolution();

        final float xRes = res > 0.0f ? res : 6.3f;
        final float xVel = Math.abs(velocityX) / xRes;

        final float newX = Math.abs(e2.getX() - e1.getX()) / xRes;

        // A fling counts only when speed and travel both exceed 10 resolution units; with
        // resolution 6.3 that means more than 63 of each.
        if (!(xVel > 10.0f && newX > 10.0f)) {
            return false;
        }

        // Rightward flings act as a click on next and leftward flings as a click on previous, each
        // only if supported; the fling is consumed even when neither applies.
        if (velocityX > 0) {
            if (mSupportsNext) {
                sendOnClick(mNextView.getId());
            }
        } else {
            if (mSupportsPrev) {
                sendOnClick(mPrevView.getId());
            }
        }
        return true;
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Events from a touch navigation source go straight to the default handling and are never
        // turned into seeks.
        if ((event.getSource() & InputDevice.SOURCE_TOUCH_NAVIGATION) == InputDevice.SOURCE_TOUCH_NAVIGATION) {
            return super.dispatchKeyEvent(event);
        }

        // Consumes the key up that pairs with a key down this view handled, so the default
        // handling never sees half of a key press.
        if (event.getAction() == KeyEvent.ACTION_UP && mHandledDown) {
            mHandledDown = false;
            return true;
        }

        // D-pad left and right seek only while play or a seek button has focus and a seek
        // direction is supported; other keys reach the default handling.
        if (event.getAction() == KeyEvent.ACTION_DOWN && (mPlayView.hasFocus() ||
                mSeekHasFocus) && handlesHorizontalGestures()) {
            final int keyCode = event.getKeyCode();
            float delta = 0.0f;
            if (keyCode == KeyEvent.KEYCODE_DPAD_LEFT) {
                delta = -0.2f;
            } else if (keyCode == KeyEvent.KEYCODE_DPAD_RIGHT) {
                delta = 0.2f;
            } else {
                mHandledDown = false;
                return super.dispatchKeyEvent(event);
            }

            if (delta != 0.0f) {
                // Each press moves the keyboard seek strength by 0.2, so five right presses from 0
                // reach full fast-forward and later presses are clamped to 1.0.
                mKeyboardTracker.value += delta;
                // A press toward an unsupported direction ends the seek; it is consumed only if a
                // seek was active, so otherwise the default handling can move focus.
                if (mKeyboardTracker.value < 0.0f && !mSupportsRw) {
                    final boolean seek = mKeyboardTracker.seeking;
                    onSeek(0, 0);
                    setSeekPosition(0);
                    mHandledDown = seek;
                    return seek;
                } else if (mKeyboardTracker.value > 0.0f && !mSupportsFfw) {
                    final boolean seek = mKeyboardTracker.seeking;
                    onSeek(0, 0);
                    setSeekPosition(0);
                    mHandledDown = seek;
                    return seek;
                } else if (mKeyboardTracker.value > 1.0f) {
                    mKeyboardTracker.value = 1.0f;
                } else if (mKeyboardTracker.value < -1.0f) {
                    mKeyboardTracker.value = -1.0f;
                }
                // onSeek below may rewrite the tracker value, rounding its magnitude down to a
                // step of 0.2.
                mKeyboardTracker.seeking = (mKeyboardTracker.value != 0.0f);
                onSeek((int) Math.signum(mKeyboardTracker.value),
                        Math.abs(mKeyboardTracker.value));

                setSeekPosition(mKeyboardTracker.value);
                mHandledDown = true;
                return true;
            }
        }
        return super.dispatchKeyEvent(event);
    }

    @Override
    public void requestLayout() {
        // updatePosition sets mUpdatingPositionText around its label changes and lays the label
        // out itself with remeasurePositionView.
        if (!mUpdatingPositionText) {
            super.requestLayout();
        }
    }

    @Override
    public boolean requestFocus(int direction, Rect previouslyFocusedRect) {
        // Always reports success, because focusDefaultView places focus on a child itself.
        focusDefaultView();
        return true;
    }

    public void onPause() {
        // Stops the position ticks; updatePosition also checks mResumed before reposting itself.
        mHandler.removeCallbacks(mUpdatePositionRunnable);
        mResumed = false;
    }

    public void onResume() {
        // The posted run happens after this method returns when the handler uses this thread, so
        // it sees mResumed set and resumes the ticks.
        mHandler.post(mUpdatePositionRunnable);
        mResumed = true;
    }

    /**
     * Cancel an active seek - set the playback rate back to 1x.
     * @return whether a seek was canceled or not
     */
    public boolean cancelSeek() {
        boolean canceled = false;
        // The non-short-circuit | makes both trackers get cancelled even when the first one
        // reports a cancel; the keyboard tracker is not touched here.
        canceled = canceled | cancelPadSeek();
        canceled = canceled | cancelJoystickSeek();
        return canceled;
    }

    private boolean cancelJoystickSeek() {
        if (mJoystickTracker.seeking) {
            onSeek(0, 0);
            mJoystickTracker.seeking = false;
            return true;
        }
        return false;
    }

    protected boolean cancelPadSeek() {
        if (mPadTracker.seeking) {
            onSeek(0, 0);
            mPadTracker.seeking = false;
            return true;
        }
        return false;
    }

    protected boolean handleJoystickEvent(MotionEvent event) {
        // The joystick X axis gives an absolute position, so it maps straight to the seek strength
        // with no scaling.
        final float newX = event.getAxisValue(MotionEvent.AXIS_X);

        if (newX != mJoystickTracker.value) {
            mJoystickTracker.value = newX;
            float magnitude = Math.abs(newX);
            // Inside the 0.2 dead zone the buttons are parked and every pad and joystick seek is
            // ended; the event is consumed only if a seek was ended.
            if (magnitude < 0.2f) {
                setSeekPosition(0);
                return cancelSeek();
            }
            onSeek((int) Math.signum(newX), magnitude);
            mJoystickTracker.seeking = true;
            setSeekPosition(newX);
            return true;
        }
        // Repeated events with the same X value are left for the default handling.
        return false;
    }

    /**
     * Called by the view to notify the listeners that the user wishes to seek
     * backward (rewind) or forward (fast forward) at a rate given by the magnitude.
     * A direction of 0 ends the seek.
     * @param direction negative to seek backward, positive to seek forward, 0 to stop.
     * @param magnitude the strength of the seek.
     */
    protected void onSeek(int direction, float magnitude) {

        // Signed seek value, e.g. direction -1 and magnitude 0.73 give -0.73.
        float value = magnitude * direction;
        // Changes of 0.02 or less are dropped to absorb input jitter, but a direction of 0 always
        // gets through so a seek can always be ended.
        final boolean changed = (Math.abs(value - mOldSeekValue) > 0.02);
        if (!changed && direction != 0) {
            return;
        }

        // Listeners get an active change only on a move from 0 to non-zero or back, not on every
        // strength change.
        if (mOldSeekValue == 0.0f && value != 0.0f) {
            sendOnActiveChange(true);
        } else if (mOldSeekValue != 0.0f && value == 0.0f) {
            sendOnActiveChange(false);
        }
        mOldSeekValue = value;

        sendOnSeek(direction, magnitude);
        // The keyboard tracker follows every seek so that d-pad presses continue from the current
        // strength: magnitude 0.73 backward stores -0.6, and one right press then moves it to
        // -0.4.
        mKeyboardTracker.seeking = direction != 0;
        mKeyboardTracker.value = (float) (Math.floor(5.0f * magnitude)/5.0
                * direction);

    }

    private void sendOnSeek(int direction, float magnitude) {
        // Dispatches over a copy of the listener list, so a listener may add or remove listeners
        // during the call; only listeners implementing this class's Listener receive seeks.
        ArrayList<AbsControlsView.Listener> listeners =
                new ArrayList<AbsControlsView.Listener>(mListeners);
        for (AbsControlsView.Listener listener : listeners) {
            if (listener instanceof Listener) {
                ((Listener) listener).onSeek(direction, magnitude);
            }
        }
    }

    @Override
    protected void initDefaults() {
        // Default icons; initFromAttributes or setResources may replace them later.
        mRes = getContext().getResources();

        mCapabilities = 0;
        mPrevBehavior = 0;
        mPrevDrawable = new StateScaledDrawable(
                mRes.getDrawable(R.drawable.ic_playback_rwd), ICON_STATE_PROPS);
        mNextDrawable = new StateScaledDrawable(
                mRes.getDrawable(R.drawable.ic_playback_fwd), ICON_STATE_PROPS);
        mPauseDrawable = new StateScaledDrawable(
                mRes.getDrawable(R.drawable.ic_playback_pause), ICON_STATE_PROPS);
        mPlayDrawable = new StateScaledDrawable(
                mRes.getDrawable(R.drawable.ic_playback_play), ICON_STATE_PROPS);
        mRetryDrawable = new StateScaledDrawable(
                mRes.getDrawable(R.drawable.ic_playback_replay), ICON_STATE_PROPS);
    }

    @Override
    protected void initFromAttributes(Context context, AttributeSet attrs) {
        // The super constructor calls this before the views and the handler exist; the
        // constructor calls it again after setupViews.
        if (!mViewsReady) {
            return;
        }
        // Boolean allow* attributes build a mask with the same bits as setCapabilities, plus 4 for
        // play and 0x10 for pause.
        context.getResources();
        TypedArray a = context.obtainStyledAttributes(attrs,
                R.styleable.PlaybackControllerView);

        int playbackCapabilities = 0;
        if (a.getBoolean(R.styleable.PlaybackControllerView_allowFastForward, false)) {
            playbackCapabilities |= 0x40;
        }
        if (a.getBoolean(R.styleable.PlaybackControllerView_allowNext, false)) {
            playbackCapabilities |= 0x80;
        }
        if (a.getBoolean(R.styleable.PlaybackControllerView_allowPlay, false)) {
            playbackCapabilities |= 4;
        }
        if (a.getBoolean(R.styleable.PlaybackControllerView_allowPause, false)) {
            playbackCapabilities |= 0x10;
        }
        if (a.getBoolean(R.styleable.PlaybackControllerView_allowPrevious, false)) {
            playbackCapabilities |= 1;
        }
        if (a.getBoolean(R.styleable.PlaybackControllerView_allowRewind, false)) {
            playbackCapabilities |= 2;
        }

        // Each icon is replaced only when its attribute is present, so icons left out of the XML
        // keep their current drawables.
        if (a.hasValue(R.styleable.PlaybackControllerView_nextIcon)) {
            int resourceId = a.getResourceId(
                    R.styleable.PlaybackControllerView_nextIcon, R.drawable.ic_playback_fwd);
            mNextDrawable = new StateScaledDrawable(
                    mRes.getDrawable(resourceId), ICON_STATE_PROPS);
        }

        if (a.hasValue(R.styleable.PlaybackControllerView_prevIcon)) {
            int resourceId = a.getResourceId(
                    R.styleable.PlaybackControllerView_prevIcon, R.drawable.ic_playback_rwd);
            mPrevDrawable = new StateScaledDrawable(
                    mRes.getDrawable(resourceId), ICON_STATE_PROPS);
        }

        if (a.hasValue(R.styleable.PlaybackControllerView_fastforwardIcon)) {
            int resourceId = a.getResourceId(
                    R.styleable.PlaybackControllerView_fastforwardIcon,
                    R.drawable.ic_playback_scrub_fwd);
            mFfwView.setResource(0,
                    resourceId);
        }

        if (a.hasValue(R.styleable.PlaybackControllerView_rewindIcon)) {
            int resourceId = a.getResourceId(
                    R.styleable.PlaybackControllerView_rewindIcon,
                    R.drawable.ic_playback_scrub_rwd);
            mRwView.setResource(0, resourceId);
        }

        if (a.hasValue(R.styleable.PlaybackControllerView_playIcon)) {
            int resourceId = a.getResourceId(
                    R.styleable.PlaybackControllerView_playIcon, R.drawable.ic_playback_play);
            mPlayDrawable = new StateScaledDrawable(
                    mRes.getDrawable(resourceId), ICON_STATE_PROPS);
        }

        if (a.hasValue(R.styleable.PlaybackControllerView_pauseIcon)) {
            int resourceId = a.getResourceId(
                    R.styleable.PlaybackControllerView_pauseIcon, R.drawable.ic_playback_pause);
            mPauseDrawable = new StateScaledDrawable(
                    mRes.getDrawable(resourceId), ICON_STATE_PROPS);
        }
        // The alpha values are passed to both seek buttons so rewind and fast-forward always share
        // them.
        if (a.hasValue(R.styleable.PlaybackControllerView_ffwRwAlpha)) {
            int alpha = a.getInteger(R.styleable.PlaybackControllerView_ffwRwAlpha, 102);
            mFfwView.setButtonAlpha(alpha);
            mRwView.setButtonAlpha(alpha);
        }
        if (a.hasValue(R.styleable.PlaybackControllerView_ffwRwActiveAlpha)) {
            int alpha = a.getInteger(R.styleable.PlaybackControllerView_ffwRwActiveAlpha, 255);
            mFfwView.setButtonActiveAlpha(alpha);
            mRwView.setButtonActiveAlpha(alpha);
        }
        if (a.hasValue(R.styleable.PlaybackControllerView_fastforwardStretchIcon)) {
            int resourceId = a.getResourceId(
                    R.styleable.PlaybackControllerView_fastforwardStretchIcon,
                    R.drawable.ic_playback_scrubber_line);
            mFfwView.setResource(1, resourceId);
        }
        if (a.hasValue(R.styleable.PlaybackControllerView_rewindStretchIcon)) {
            int resourceId = a.getResourceId(
                    R.styleable.PlaybackControllerView_rewindStretchIcon,
                    R.drawable.ic_playback_scrubber_line_reverse);
            mRwView.setResource(1, resourceId);
        }

        if (a.hasValue(R.styleable.PlaybackControllerView_retryIcon)) {
            int resourceId = a.getResourceId(
                    R.styleable.PlaybackControllerView_retryIcon, R.drawable.ic_playback_replay);
            mRetryDrawable = new StateScaledDrawable(
                    mRes.getDrawable(resourceId), ICON_STATE_PROPS);
        }

        // A mask of 0, meaning no allow* attribute was true, leaves the current capabilities
        // unchanged.
        if (playbackCapabilities != 0) {
            setCapabilities(playbackCapabilities);
        }
        // The TypedArray is recycled only after its last read.
        a.recycle();
    }

    @Override
    protected void focusDefaultView() {
        // If seek had focus, it goes back to the seek button on the side of the last seek
        // position; at position 0, or with that side unsupported, no focus request is made.
        if (mSeekHasFocus) {
            // Put focus on the last seek button
            if (mSupportsRw && mSeekButtonPosition < 0.0f) {
                mRwView.requestFocus();
            } else if (mSupportsFfw && mSeekButtonPosition > 0.0f) {
                mFfwView.requestFocus();
            }
        } else {
            mPlayView.requestFocus();
        }
    }

    @Override
    protected void onVisibilityChanged(View changedView, int visibility) {
        // Only hiding this view itself ends an active seek, so listeners are not left seeking
        // while the controls are hidden.
        if (this == changedView && visibility != VISIBLE) {
            // The view is being hidden, so end any active seek
            cancelSeek();
        }
        super.onVisibilityChanged(changedView, visibility);
    }

    protected void setupViews() {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        // Inflates default_controller_view as children of this view; every findViewById below
        // expects its ids.
        inflater.inflate(R.layout.default_controller_view, this, true);

        mPrevView = (ImageButton) findViewById(R.id.controller_prev);
        mPrevView.setOnClickListener(this);
        mPlayView = (ImageButton) findViewById(R.id.controller_playpause);
        mPlayView.setOnClickListener(this);
        mNextView = (ImageButton) findViewById(R.id.controller_next);
        mNextView.setOnClickListener(this);
        mRwView = (SeekButton) findViewById(R.id.controller_rw);
        mRwView.setOnClickListener(this);
        mFfwView = (SeekButton) findViewById(R.id.controller_ffw);
        mFfwView.setOnClickListener(this);

        mSeekBar = (SeekBar) findViewById(R.id.controller_seekBar);
        // The seek bar can't take focus, so the d-pad moves only between the buttons.
        mSeekBar.setFocusable(false);
        mPositionView = (TextView) findViewById(R.id.controller_time);
        mDurationView = (TextView) findViewById(R.id.controller_duration);
        // Must be set before the three update calls, which return early while it is false.
        mViewsReady = true;
        updateViews();
        updatePlayPause();
        updatePosition();
    }

    protected void updatePlayPause() {
        if (!mViewsReady) {
            return;
        }
        StateScaledDrawable selected = null;
        // States 1 and 2 show play, 3 shows pause and 9 shows retry; any other state keeps the
        // current icon.
        switch (mPlaystate) {
            case 1:
                selected = mPlayDrawable;
                break;
            case 2:
                selected = mPlayDrawable;
                break;
            case 3:
                selected = mPauseDrawable;
                break;
            case 9:
                selected = mRetryDrawable;
                break;
        }
        if (selected != null) {
            mPlayView.setImageDrawable(selected);
        }

    }

    protected void updatePosition() {
        if (!mViewsReady) {
            return;
        }
        mDurationView.setVisibility(mDuration > -1 ? View.VISIBLE : View.INVISIBLE);
        mSeekBar.setVisibility(mDuration > -1 && mPosition > -1 ? View.VISIBLE : View.INVISIBLE);
        mPositionView.setVisibility(mPosition > -1 ? View.VISIBLE : View.INVISIBLE);

        int total;
        // The seek bar maximum doubles as the last duration shown, so the label is only
        // reformatted when the duration changes. Under an hour it shows m:ss (125000 ms gives
        // "2:05"); otherwise h:mm:ss (3725000 ms gives "1:02:05").
        if (mDuration > -1 && mDuration != mSeekBar.getMax()) {
            total = (int)(mDuration / 3600000);
            String durationStr;
            if (total == 0) {
                durationStr = String.format("%d:%02d",
                        (int)(mDuration % 3600000 / 60000),
                        (int)(mDuration % 60000 / 1000));
            } else {
                durationStr = String.format("%d:%02d:%02d",
                        (int)(mDuration / 3600000),
                        (int)(mDuration % 3600000 / 60000),
                        (int)(mDuration % 60000 / 1000));
            }
            mDurationView.setText(durationStr);
            mSeekBar.setMax(mDuration);
        }

        // Removes any pending tick before a new one may be posted, so at most one position tick is
        // waiting at a time.
        mHandler.removeCallbacks(mUpdatePositionRunnable);
        if (mPosition > -1) {
            int progress = mPosition;
            // While playing, the position is extrapolated from the last report: 10000 ms reported
            // 2500 ms ago gives 12500, capped at the duration when it is known.
            if (mPlaystate == 3 && mPositionUpdateTime > 0) {
                progress += (int)(SystemClock.elapsedRealtime() - mPositionUpdateTime);
            }
            if (mDuration > -1 && progress > mDuration) {
                progress = mDuration;
            }
            if (progress != mSeekBar.getProgress()) {
                mSeekBar.setProgress(progress);
                mUpdatingPositionText = true;
                // While the position text is updated, requestLayout is
                // suppressed so that the text change does not trigger a full
                // layout of this view on every position update.
                if (mPrevSeconds != (progress / 1000)) {
                    mPrevSeconds = (progress / 1000);
                    String positionStr;
                    total = (int)(progress / 3600000);
                    if (total == 0) {
                        positionStr = String.format("%d:%02d",
                                (int)(progress % 3600000 / 60000),
                                (int)(progress % 60000 / 1000));
                    } else {
                        positionStr = String.format("%d:%02d:%02d",
                                (int)(progress / 3600000),
                                (int)(progress % 3600000 / 60000),
                                (int)(progress % 60000 / 1000));
                    }
                    mPositionView.setText(positionStr);
                    remeasurePositionView();
                }
                // Move the position label along the seek bar
                final float seekbarWidth = mSeekBar.getWidth() -
                        mSeekBar.getPaddingLeft() - mSeekBar.getPaddingRight();
                // The label is centred on the point of the bar matching progress: with bar start
                // 100, content width 1000, progress at half the duration and label width 80,
                // translation is 100 + 500 - 40 = 560.
                float translation = mSeekBar.getPaddingLeft() + mSeekBar.getLeft();

                final float positionWidth = mPositionView.getWidth() -
                        mPositionView.getPaddingLeft() - mPositionView.getPaddingRight();
                if (mDuration > -1) {
                    translation += progress * seekbarWidth / mDuration - positionWidth / 2.0f;
                } else {
                    translation += (seekbarWidth - positionWidth) / 2.0f;
                }

                final int maxTranslation = getWidth() - mPositionView.getWidth() -
                        getPaddingLeft() - getPaddingRight();
                // The label is kept between the start of the bar content and the right edge of
                // this view's content.
                if (translation < mSeekBar.getPaddingLeft() + mSeekBar.getLeft()) {
                    translation = mSeekBar.getPaddingLeft() + mSeekBar.getLeft();
                } else if (translation > maxTranslation) {
                    translation = maxTranslation;
                }
                mPositionView.setTranslationX(translation);
                mUpdatingPositionText = false;
            }
            if (mResumed && mPlaystate == 3 && mPositionUpdateTime > 0) {
                // The next tick waits until the next whole second or one update period, whichever
                // comes first: progress 12345 with period 1000 waits 655 ms, and with period 30
                // waits 30 ms.
                final int delay =
                        Math.min(1000 - (progress % 1000), mUpdatePeriod);
                mHandler.postDelayed(mUpdatePositionRunnable, delay);
            }

        }
    }

    protected void remeasurePositionView() {
        int pl = getPaddingLeft();
        int pt = getPaddingTop();
        int pr = getPaddingRight();
        int pb = getPaddingBottom();

        // Measure the position text again and lay it out in place, keeping
        // its left and bottom edges.
        int w = getWidth() - pl - pr;
        int h = getHeight() - pt - pb;
        // The label is measured at most 80% of this view's content width and its full content
        // height, then laid out with its left and bottom edges kept, so longer text grows to the
        // right and upward.
        int wm = MeasureSpec.makeMeasureSpec((int) (w * 0.8f),
                MeasureSpec.AT_MOST);
        int hm = MeasureSpec.makeMeasureSpec(h, MeasureSpec.AT_MOST);
        mPositionView.measure(wm, hm);

        int l = mPositionView.getLeft();
        int b = mPositionView.getBottom();
        int r = l + mPositionView.getMeasuredWidth();
        int t = b - mPositionView.getMeasuredHeight();
        mPositionView.layout(l, t, r, b);
    }

    protected void updateViews() {
        if (!mViewsReady) {
            return;
        }
        mSupportsRw = (mCapabilities & 2) != 0;
        mSupportsPrev = (mCapabilities & 1) != 0;
        // Previous shows only when supported and rewind is not, since rewind takes its slot; next
        // and fast-forward follow the same rule below.
        boolean prevVisible = mSupportsPrev && !mSupportsRw;
        mPrevView.setVisibility(prevVisible ? View.VISIBLE : View.GONE);
        mPrevView.setEnabled(prevVisible);
        mPrevView.setFocusable(prevVisible);
        mPrevView.setImageDrawable(mPrevDrawable);

        mSupportsFfw = (mCapabilities & 0x40) != 0;
        mSupportsNext = (mCapabilities & 0x80) != 0;
        boolean nextVisible = mSupportsNext && !mSupportsFfw;
        mNextView.setVisibility(nextVisible ? View.VISIBLE : View.GONE);
        mNextView.setEnabled(nextVisible);
        mNextView.setFocusable(nextVisible);
        mNextView.setImageDrawable(mNextDrawable);

        mRwView.setVisibility(mSupportsRw ? View.VISIBLE : View.GONE);
        mFfwView.setVisibility(mSupportsFfw ? View.VISIBLE : View.GONE);

        // Seek bar drawables are applied only when setResources has supplied them; otherwise the
        // layout's drawables stay.
        if (mThumbDrawable != null) {
            mSeekBar.setThumb(mThumbDrawable);
        }
        if (mProgressDrawable != null) {
            mSeekBar.setProgressDrawable(mProgressDrawable);
        }
        if (mIndeterminateDrawable != null) {
            mSeekBar.setIndeterminateDrawable(mIndeterminateDrawable);
        }
    }

    /**
     * Per-source seek state: value is the last input position from that source and seeking says
     * whether that source started a seek that has not yet been ended.
     */
    protected class SeekTracker {
        public boolean seeking;
        public float value;
        public SeekTracker() {
            seeking = false;
            value = 0.0f;
        }
    }
}
