/*
 * Builds an on-screen keyboard with an alphabet row and a number row, shown one at a time in a
 * ViewFlipper, plus a mode toggle, a backspace button and an optional done button, and reports
 * input to a Listener. After inflation, setupViews wires the buttons and calls setMode, which
 * fills the rows through addKeys. setMode, setFlipperMode and the key handlers share mCurrentMode
 * (the allowed modes as a bit mask) and mCurrentFlipperMode (the row on screen). Each row is a
 * NavLinearLayout that slides a highlight circle under the focused key and jumps focus on trackpad
 * flings. Long presses repeat input until a click clears mInLongClick.
 */
package com.google.android.pano.widget;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.InputDevice;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.ViewFlipper;

import com.google.android.pano.R;

import java.util.HashMap;

/**
 * An inline keyboard with alphabet and number keys.  Also provides functionality to use
 * the trackpad as a directional pad to transfer focus between keys.
 */
public class InlineKeyboard extends RelativeLayout {
    /**
     * Caps the fling repeat count used by NavLinearLayout, so one fling moves focus at most 2 * (5
     * + 1) = 12 keys.
     */
    protected static final int MAX_FLING_REPEATS = 5;

    /**
     * Mode values are single bits so they can be combined: MODE_NUMBERS | MODE_ALPHABET is 3 and
     * means both rows are available, with the toggle shown.
     */
    protected static final int MODE_ALPHABET = 1;
    protected static final int MODE_NUMBERS = 2;

    private NavLinearLayout mAlphabetKeys;
    private NavLinearLayout mNumberKeys;
    private ViewFlipper mViewFlipper;
    private Button mModeToggle;
    private View mRightMostButton;

    /**
     * Which single row is on screen (MODE_ALPHABET or MODE_NUMBERS). setMode sets it to -1 only
     * briefly, so that setFlipperMode sees a change.
     */
    private int mCurrentFlipperMode;

    /**
     * Bit mask of the allowed modes. It is -1 until setupViews calls setMode, so that first call
     * never matches and never returns early.
     */
    private int mCurrentMode;
    /**
     * Maps a key label to its spoken description. It is static, so it is filled once, from the
     * first keyboard's resources, and shared by every instance.
     */
    private static HashMap<String, String> sKeyContentDescriptions;
    private TrackpadNavigation mTrackpadNavigation;

    /**
     * Focus state from the previous focus change, so the keyboard acts only on the change from
     * unfocused to focused.
     */
    private boolean mHasFocus;

    /**
     * Shared by the key repeat loop and the backspace repeat loop: a long press sets it, and each
     * queued repeat continues only while it stays true; a key or backspace click clears it. It is
     * package-private so the key listener classes can write it.
     */
    boolean mInLongClick;

    /**
     * Package-private because KeyClickListener and KeyLongClickListener call it directly; when it
     * is null, key presses are ignored.
     */
    Listener mListener;

    // show done button
    private boolean mShowDone;
    /**
     * Blocks d-pad down presses that come after left or right presses; see dispatchKeyEvent.
     */
    private Speedbump mSpeedbump;
    private ColorStateList mKeyButtonTextColor;
        /**
         * Boxed so they can be compared with equals and passed to ValueAnimator.ofObject by
         * KeyFocusListener; when the two are equal, no focus listener is attached.
         */
        Integer mKeyDefaultColor;
        Integer mKeyFocusColor;

    /**
     * Shared by every key button; it is created in the constructor with a back reference to this
     * keyboard.
     */
    private View.OnClickListener mKeyListener;

    private View.OnLongClickListener mKeyLongClickListener;

    private OnFocusChangeListener mOnFocusChangeListener;

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        setupViews();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Broadcasts an IME open action each time the view is attached; onDetachedFromWindow sends
        // the matching close action, so the two pair up over the view's time in a window.
        getContext().sendBroadcast(new Intent("com.google.android.athome.action.IME_OPEN"));
    }

    @Override
    protected void onDetachedFromWindow() {
        getContext().sendBroadcast(new Intent("com.google.android.athome.action.IME_CLOSE"));
        super.onDetachedFromWindow();
    }

    /**
     * Keyboard event listener for tracking the events emitted by this view.
     */
    public interface Listener {

        /**
         * Called when a key has been pressed.
         */
        public void onKeyPressed(String key);
        /**
         * Called when the backspace has been pressed.
         */
        public void onBackspace();
        /**
         * Called when the keyboard is done.
         */
        public void onDone();
    }

    /**
     * One keyboard row. Key buttons live in the inflated keys group, and a separate circle view is
     * hidden until a key takes focus, then moved under whichever key is focused. The row also
     * turns trackpad fling events into focus jumps along its keys.
     */
    public static class NavLinearLayout extends RelativeLayout implements
        TrackpadNavigation.OnNavigationEventHandler {
        private ViewGroup mKeys;
        private View mKeyCircle;
        private int mCircleSize;

        public NavLinearLayout(Context context) {
            this(context, null);
        }

        public NavLinearLayout(Context context, AttributeSet attrs) {
            this(context, attrs, 0);
        }

        public NavLinearLayout(Context context, AttributeSet attrs, int defStyle) {
            super(context, attrs, defStyle);
            LayoutInflater.from(context).inflate(R.layout.keyboard_keys_layout, this, true);
            mKeys = (ViewGroup) findViewById(R.id.keys);
            mKeyCircle = findViewById(R.id.circle);
            mKeyCircle.setVisibility(View.GONE);
            mCircleSize = context.getResources().getDimensionPixelOffset(R.dimen.key_circle_size);
        }

        public void removeAllKeys() {
            mKeys.removeAllViews();
        }

        /**
         * Only hides the circle and does not move focus; the next key focus shows the circle again
         * without animation.
         */
        public void removeFocus() {
            mKeyCircle.setVisibility(View.GONE);
        }

        public void addKey(View key) {
            mKeys.addView(key);
        }

        public View getKeyAt(int index) {
            return mKeys.getChildAt(index);
        }

        public ViewGroup getKeysHolder() {
            return mKeys;
        }

        @Override
        public void requestChildFocus(View child, View focused) {
            super.requestChildFocus(child, focused);
            // Moves the keys group to the end of the drawing order, so the keys draw over the
            // circle.
            mKeys.bringToFront();
            // Centers the circle under the focused key and clamps it inside the keys group. For
            // example, a key at x=100 that is 60 px wide, with a 40 px circle, gives 100 + 10 =
            // 110.
            int x = (int) focused.getX()
                    + (focused.getWidth() - mCircleSize) / 2;
            if (x < 0) {
                x = 0;
            } else if (x > mKeys.getWidth() - mCircleSize) {
                x = mKeys.getWidth() - mCircleSize;
            }
            invalidate();
            // The first placement after the circle was hidden jumps straight to x; later moves
            // animate over 250 ms.
            if (mKeyCircle.getVisibility() == View.GONE) {
                mKeyCircle.setX(x);
                mKeyCircle.setVisibility(View.VISIBLE);
            } else {
                mKeyCircle.animate()
                        .x(x)
                        .setDuration(250)
                        .setInterpolator(new DecelerateInterpolator(1.5f))
                        .start();
            }
        }

        @Override
        public boolean onNavigationEvent(TrackpadNavigation.NavigationEvent event) {
            // type 3 is a fling
            if (event.type == 3) {
                final TrackpadNavigation.FlingEvent flingEv = (TrackpadNavigation.FlingEvent) event;
                // For example, a fling that reports 8 repeats is treated as 5.
                int repeats = (flingEv.repeats > MAX_FLING_REPEATS ?
                        MAX_FLING_REPEATS : flingEv.repeats);
                return handleArrowKey(flingEv.direction, repeats);
            }
            return false;
        }

        /**
         * Steps two keys for each repeat, plus one extra step. From index 5, a right fling with 0
         * repeats lands on 7, and one with 2 repeats lands on 5 + 6 = 11, clamped to the last key.
         * A left fling from index 1 gives a negative index, which is clamped to 0.
         */
        private View findRelativeKey(int direction, int repeats) {
            int currentIndex = mKeys.indexOfChild(mKeys.getFocusedChild());
            int numberOfKeys = mKeys.getChildCount();
            int newIndex = currentIndex + ((direction == View.FOCUS_LEFT ? -2 : 2) * (repeats + 1));
            // With no keys the upper bound is -1, so the index becomes -1, getChildAt returns null
            // and handleArrowKey reports the event as unhandled.
            if (newIndex > (numberOfKeys - 1)) {
                newIndex = numberOfKeys - 1;
            } else if (newIndex < 0) {
                newIndex = 0;
            }
            return mKeys.getChildAt(newIndex);
        }

        private boolean handleArrowKey(int direction, int repeats) {
            View key = findRelativeKey(direction, repeats);
            if (key != null) {
                key.requestFocus();
                return true;
            }
            return false;
        }
    }

    public InlineKeyboard(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Reads showDone (default false) and the optional key text color state list; the
        // TypedArray is recycled once both are read.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.InlineKeyboard);
        mShowDone = a.getBoolean(R.styleable.InlineKeyboard_showDone, false);
        mKeyButtonTextColor = a.getColorStateList(R.styleable.InlineKeyboard_keyButtonTextColor);
        a.recycle();
        Resources res = context.getResources();
        mKeyDefaultColor = res.getColor(R.color.medium_gray);
        mKeyFocusColor = res.getColor(R.color.tv_white);
        mSpeedbump = new Speedbump();
        // Each listener gets a back reference to this keyboard so it can reach mListener,
        // mInLongClick and the colors; one instance of each is shared by all key buttons.
        KeyClickListener keyListener = new KeyClickListener();
        keyListener.keyboard = this;
        mKeyListener = keyListener;
        KeyLongClickListener keyLongClickListener = new KeyLongClickListener();
        keyLongClickListener.keyboard = this;
        mKeyLongClickListener = keyLongClickListener;
        KeyFocusListener focusListener = new KeyFocusListener();
        focusListener.keyboard = this;
        mOnFocusChangeListener = focusListener;
        if (sKeyContentDescriptions == null) {
            sKeyContentDescriptions = new HashMap<String, String>();
            sKeyContentDescriptions.put("?", res.getString(R.string.content_description_question_mark));
            sKeyContentDescriptions.put("!", res.getString(R.string.content_description_exclamation_mark));
            sKeyContentDescriptions.put(".", res.getString(R.string.content_description_period));
            sKeyContentDescriptions.put(",", res.getString(R.string.content_description_comma));
            sKeyContentDescriptions.put(":", res.getString(R.string.content_description_colon));
            sKeyContentDescriptions.put("_", res.getString(R.string.content_description_space));
        }
    }

    public void setListener(Listener listener) {
        mListener = listener;
    }

    public void setMode(int mode) {
        setMode(mode, null);
    }

    /**
     * A single mode fills only its own row, hides the other row, and hides and disables the
     * toggle. The combined value 3 fills both rows and shows the toggle, starting on the alphabet
     * row. Any other value falls back to the combined mode. A call with the current mode does
     * nothing, so the whitelist is not reapplied.
     */
    public void setMode(int mode, String whiteListKeys) {
        if (mode == mCurrentMode) {
            return;
        }
        switch(mode) {
            case MODE_ALPHABET:
                mAlphabetKeys.setVisibility(View.VISIBLE);
                addKeys(mAlphabetKeys, R.array.alphabet_keys, whiteListKeys);
                mNumberKeys.setVisibility(View.GONE);

                mModeToggle.setEnabled(false);
                mModeToggle.setVisibility(View.GONE);

                mCurrentMode = MODE_ALPHABET;

                mCurrentFlipperMode = MODE_ALPHABET;
                // Set directly rather than through setFlipperMode, because the toggle is hidden
                // and needs no label.
                mViewFlipper.setDisplayedChild(getViewFlipperIndex(mCurrentFlipperMode));
                break;
            case MODE_NUMBERS:
                mNumberKeys.setVisibility(View.VISIBLE);
                addKeys(mNumberKeys, R.array.number_keys, whiteListKeys);
                mAlphabetKeys.setVisibility(View.GONE);

                mModeToggle.setEnabled(false);
                mModeToggle.setVisibility(View.GONE);

                mCurrentMode = MODE_NUMBERS;

                mCurrentFlipperMode = MODE_NUMBERS;
                mViewFlipper.setDisplayedChild(getViewFlipperIndex(mCurrentFlipperMode));
                break;
            case MODE_NUMBERS | MODE_ALPHABET:
                mNumberKeys.setVisibility(View.VISIBLE);
                addKeys(mNumberKeys, R.array.number_keys, whiteListKeys);
                mAlphabetKeys.setVisibility(View.VISIBLE);
                addKeys(mAlphabetKeys, R.array.alphabet_keys, whiteListKeys);

                mModeToggle.setVisibility(View.VISIBLE);
                mModeToggle.setEnabled(true);
                mModeToggle.postInvalidate();

                mCurrentMode = MODE_NUMBERS | MODE_ALPHABET;

                // Reset so that setFlipperMode(MODE_ALPHABET) always counts as a change and
                // updates the toggle label and the flipper, even if the alphabet row was already
                // showing.
                mCurrentFlipperMode = -1;
                setFlipperMode(MODE_ALPHABET);
                break;
            default:
                // Fall-back to combined.
                setMode(MODE_NUMBERS | MODE_ALPHABET);
                break;
        }
    }

    /**
     * Maps a mode to its ViewFlipper child position: alphabet gives 0 and numbers gives 1; any
     * other value, such as 3 or -1, gives 0.
     */
    private int getViewFlipperIndex(int mode) {
        int index = 0;
        switch (mode) {
            case MODE_ALPHABET:
                index = 0;
                break;
            case MODE_NUMBERS:
                index = 1;
                break;
            default:
                break;
        }
        return index;
    }

    /**
     * Walks the mode bits downward from the shown one, wrapping from 0 to maxMode, and returns the
     * first bit that is set in currentMode. With currentMode 3, maxMode 2 and the alphabet row
     * shown: 1 >> 1 = 0, which wraps to 2, and 2 & 3 is non-zero, so the result is numbers; from 2
     * it goes to 1, which is alphabet. The loop ends only when some bit from 1 to maxMode is set
     * in currentMode.
     */
    private int findNextMode(int currentMode, int currentFlipperMode, int maxMode) {
        int mode = currentFlipperMode;
        int nextMode = currentFlipperMode;
        boolean found = false;
        while (!found) {
            mode = mode >> 1;
            if (mode == 0) {
                mode = maxMode;
            }
            if ((mode & currentMode) != 0) {
                nextMode = mode;
                found = true;
            }
        }
        return nextMode;
    }

    private void setupViews() {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        inflater.inflate(R.layout.inline_keyboard, this, true);
        // The keyboard can take focus itself, but FOCUS_AFTER_DESCENDANTS lets a key take it first
        // when one can.
        setFocusable(true);
        setDescendantFocusability(FOCUS_AFTER_DESCENDANTS);
        mModeToggle = (Button) findViewById(R.id.mode_toggle);
        mModeToggle.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleMode();
            }
        });
        if (mKeyButtonTextColor != null) {
            mModeToggle.setTextColor(mKeyButtonTextColor);
        }
        // When both colors are the same, the fade would change nothing, so no listener is
        // attached.
        if (!mKeyDefaultColor.equals(mKeyFocusColor)) {
            mModeToggle.setOnFocusChangeListener(mOnFocusChangeListener);
        }

        mViewFlipper = (ViewFlipper) findViewById(R.id.mode_holder);

        View doneButton = findViewById(R.id.done);
        doneButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onDone();
                }
            }
        });
        // The done button is wired either way but is shown only when the showDone attribute is
        // set.
        doneButton.setVisibility(mShowDone ? View.VISIBLE : View.GONE);
        final View backspaceButton = findViewById(R.id.backspace);
        backspaceButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onBackspace();
                    mInLongClick = false;
                }
            }
        });
        // A long press sends one backspace at once, then one every 100 ms while mInLongClick stays
        // true. Returning false leaves the press unconsumed, so the release still delivers a
        // click, whose handler clears mInLongClick and ends the loop.
        backspaceButton.setOnLongClickListener(new OnLongClickListener() {
            @Override
            public boolean onLongClick(final View v) {
                if (mListener != null) {
                    mListener.onBackspace();
                    mInLongClick = true;
                    v.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (mInLongClick) {
                                mListener.onBackspace();
                                v.postDelayed(this, 100L);
                            }
                        }
                    }, 100L);
                }
                return false;
            }
        });
        mAlphabetKeys = (NavLinearLayout) findViewById(R.id.alphabet_holder);
        mNumberKeys = (NavLinearLayout) findViewById(R.id.number_holder);
        mCurrentMode = -1;
        setMode(MODE_NUMBERS | MODE_ALPHABET);
        // The right-most button is the done button when it is shown, and backspace otherwise. It
        // is assigned after setMode has built the keys, which is why each row's first-key handler
        // reads this field at key time and checks it for null.
        mRightMostButton = backspaceButton;
        if (mShowDone) {
            mRightMostButton = doneButton;
        }
        mRightMostButton.setOnKeyListener(new OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Pressing right on the right-most button wraps focus to the first key of the row
                // on screen; an empty row leaves the event to normal focus search.
                if (keyCode == KeyEvent.KEYCODE_DPAD_RIGHT && event.getAction() == KeyEvent.ACTION_DOWN) {
                    switch (mCurrentFlipperMode) {
                        case MODE_ALPHABET:
                            return mAlphabetKeys.getKeyAt(0) != null && mAlphabetKeys.getKeyAt(0).requestFocus();
                        case MODE_NUMBERS:
                            return mNumberKeys.getKeyAt(0) != null && mNumberKeys.getKeyAt(0).requestFocus();
                        default:
                            break;
                    }
                }
                return false;
            }
        });
        setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                // Only on the change from unfocused to focused, the keyboard hands focus to the
                // first key of the row on screen, so focusing the keyboard always starts at that
                // key.
                if (!mHasFocus && hasFocus) {
                    switch (mCurrentFlipperMode) {
                        case MODE_ALPHABET:
                            mAlphabetKeys.getKeyAt(0).requestFocus();
                            break;
                        case MODE_NUMBERS:
                            mNumberKeys.getKeyAt(0).requestFocus();
                            break;
                        default:
                            break;
                    }
                }
                mHasFocus = hasFocus;
            }
        });
        // The alphabet row, which implements the navigation event handler interface, is passed to
        // this TrackpadNavigation; trackpad motion reaches it through onGenericMotionEvent.
        mTrackpadNavigation = new TrackpadNavigation(mAlphabetKeys);
        mTrackpadNavigation.setSensitivityX(2);
    }

    /**
     * Reachable only through the toggle, which setMode enables just in the combined mode; there,
     * findNextMode alternates between the two rows.
     */
    private void toggleMode() {
        int nextMode = findNextMode(mCurrentMode, mCurrentFlipperMode, MODE_NUMBERS);
        setFlipperMode(nextMode);
    }

    /**
     * Does nothing when the mode is already shown. The toggle's label and description name the
     * other row, the one a press would switch to.
     */
    private void setFlipperMode(int mode) {
        if (mode != mCurrentFlipperMode) {
            mCurrentFlipperMode = mode;
            switch (mCurrentFlipperMode) {
                case MODE_ALPHABET:
                    mModeToggle.setText(R.string.btn_mode_number);
                    mModeToggle.setContentDescription(getContext().getResources().
                            getString(R.string.content_description_btn_mode_number));
                    break;
                case MODE_NUMBERS:
                    mModeToggle.setText(R.string.btn_mode_alphabet);
                    mModeToggle.setContentDescription(getContext().getResources().
                            getString(R.string.content_description_btn_mode_alphabet));
                    break;
                default:
                    break;
            }
            int displayChild = getViewFlipperIndex(mCurrentFlipperMode);
            mViewFlipper.setDisplayedChild(displayChild);
            mViewFlipper.postInvalidate();
        }
    }

    /**
     * Rebuilds a row from a string array resource. When whiteListKeys is non-null, a key is kept
     * only if its label occurs in that string: with "abc", the keys a, b and c stay. Each button's
     * tag holds the text sent to the listener, and every button shares the keyboard's click,
     * long-click and focus listeners.
     */
    private void addKeys(NavLinearLayout holder, int id, String whiteListKeys) {
        String[] keys = this.getContext().getResources().getStringArray(id);
        holder.removeAllKeys();
        LayoutInflater inflater = LayoutInflater.from(getContext());
        for (int index = 0; index < keys.length; index++) {
            String currentKey = keys[index];
            if (whiteListKeys != null && !whiteListKeys.contains(currentKey)) {
                continue;
            }

            // Inflated with the keys group as parent for its layout parameters but not attached;
            // addKey attaches it.
            Button keyButton = (Button) inflater.inflate(R.layout.key_button, holder.getKeysHolder(), false);
            keyButton.setText(currentKey);
            String realChar = currentKey;

            String contentDescription = sKeyContentDescriptions.get(currentKey);
            if (contentDescription != null) {
                keyButton.setContentDescription(contentDescription);
            }

            // The underscore key types a space.
            if ("_".equals(currentKey)) {
                realChar = " ";
            }
            keyButton.setTag(realChar);
            keyButton.setOnClickListener(mKeyListener);
            if (!mKeyDefaultColor.equals(mKeyFocusColor)) {
                keyButton.setOnFocusChangeListener(mOnFocusChangeListener);
            }
            keyButton.setOnLongClickListener(mKeyLongClickListener);
            if (mKeyButtonTextColor != null) {
                keyButton.setTextColor(mKeyButtonTextColor);
            }
            holder.addKey(keyButton);
        }
        // If the whitelist removed every key, there is no first key to receive the left-wrap
        // handler.
        if (holder.getKeyAt(0) == null) {
            return;
        }
        // Pressing left on the first key wraps focus to the right-most button, mirroring the
        // right-wrap on that button.
        holder.getKeyAt(0).setOnKeyListener(new OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_DPAD_LEFT &&
                        event.getAction() == KeyEvent.ACTION_DOWN) {
                    return mRightMostButton != null ? mRightMostButton.requestFocus() : false;
                }
                return false;
            }
        });
    }

    /**
     * Returns the row on screen, or null when mCurrentFlipperMode holds neither single mode.
     */
    private NavLinearLayout getCurrentKeyboard() {
        switch (mCurrentFlipperMode) {
            case MODE_ALPHABET:
                return mAlphabetKeys;
            case MODE_NUMBERS:
                return mNumberKeys;
            default:
                return null;
        }
    }

    /**
     * When focus moves to a child outside the row on screen, such as the toggle or backspace, that
     * row's circle is hidden.
     */
    @Override
    public void requestChildFocus(View child, View focused) {
        super.requestChildFocus(child, focused);

        NavLinearLayout keys = getCurrentKeyboard();
        if (!keys.hasFocus()) {
            keys.removeFocus();
        }
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Each left or right press enables mSpeedbump. A down press while it is enabled is
        // swallowed, before listeners or focus see it, until isExpired() reports true; then it is
        // disabled and the press goes on. A down key-down that passes also calls onDone, and the
        // event is then dispatched normally.
        int direction = TrackpadNavigation.getDirection(event.getKeyCode());
        if (event.getAction() == KeyEvent.ACTION_DOWN && (direction == View.FOCUS_LEFT ||
                direction == View.FOCUS_RIGHT)) {
            mSpeedbump.setEnabled(true);
        }
        if (event.getAction() == KeyEvent.ACTION_DOWN &&
            direction == View.FOCUS_DOWN && mSpeedbump.isEnabled()) {
            if (!mSpeedbump.isExpired()) {
                return true;
            }
            mSpeedbump.setEnabled(false);
        }
        if (event.getKeyCode() == KeyEvent.KEYCODE_DPAD_DOWN &&
                event.getAction() == KeyEvent.ACTION_DOWN &&
                mListener != null) {
            mListener.onDone();
        }
        return super.dispatchKeyEvent(event);
    }

    @Override
    public boolean onGenericMotionEvent(MotionEvent event) {
        // Joystick motion skips trackpad navigation and goes straight to the default handling;
        // motion from other sources is fed to TrackpadNavigation first and then also gets the
        // default handling.
        if (event.getSource() == InputDevice.SOURCE_JOYSTICK) {
            return super.onGenericMotionEvent(event);
        }
        mTrackpadNavigation.deliverGenericMotionEvent(event);
        return super.onGenericMotionEvent(event);
    }
}
