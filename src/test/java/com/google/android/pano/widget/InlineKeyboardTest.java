/*
 * Tests InlineKeyboard with a listener that appends every event to one string: the key text for a
 * key, '<' for backspace and '!' for done, so a whole sequence is checked in one assertion. setUp
 * leaves touch mode so keys can take focus, and builds the keyboard with done shown. It calls
 * onFinishInflate by reflection because the keyboard is built in code, not inflated. The tests
 * cover clicks, the mode toggle, long press repeat, the speedbump on down keys, focus wrapping and
 * single mode filtering.
 */
package com.google.android.pano.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ViewFlipper;

import com.google.android.pano.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowInstrumentation;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class InlineKeyboardTest {
    private InlineKeyboard mKeyboard;
    private final StringBuilder mEvents = new StringBuilder();

    @Before
    public void setUp() {
        // Outside touch mode, requestFocus can place focus on keys and buttons.
        ShadowInstrumentation.getInstrumentation().setInTouchMode(false);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        mKeyboard = new InlineKeyboard(activity,
                Robolectric.buildAttributeSet().addAttribute(R.attr.showDone, "true").build());
        // onFinishInflate is not public, so it is called by reflection, before the keyboard is
        // attached to the activity.
        ReflectionHelpers.callInstanceMethod(mKeyboard, "onFinishInflate");
        mKeyboard.setListener(new InlineKeyboard.Listener() {
            @Override
            public void onKeyPressed(String key) {
                mEvents.append(key);
            }

            @Override
            public void onBackspace() {
                mEvents.append('<');
            }

            @Override
            public void onDone() {
                mEvents.append('!');
            }
        });
        activity.setContentView(mKeyboard);
        ShadowLooper.idleMainLooper();
    }

    /**
     * Each holder id wraps a NavLinearLayout, whose getKeyAt picks a key by index.
     */
    private View key(int holder, int index) {
        return ((InlineKeyboard.NavLinearLayout) mKeyboard.findViewById(holder)).getKeyAt(index);
    }

    @Test
    public void typesKeysTogglesModeDeletesAndIsDone() {
        key(R.id.alphabet_holder, 0).performClick();
        // Index 26 of the alphabet row is the space key, which types a single space.
        key(R.id.alphabet_holder, 26).performClick();
        Button toggle = mKeyboard.findViewById(R.id.mode_toggle);
        assertEquals("123", toggle.getText().toString());
        toggle.performClick();
        // The toggle flips the ViewFlipper to child 1, the number row, and swaps its label to name
        // the other mode.
        assertEquals(1, ((ViewFlipper) mKeyboard.findViewById(R.id.mode_holder)).getDisplayedChild());
        assertEquals("ABC", toggle.getText().toString());
        key(R.id.number_holder, 0).performClick();
        mKeyboard.findViewById(R.id.backspace).performClick();
        mKeyboard.findViewById(R.id.done).performClick();
        // The string is 'a', then a space, '1', backspace and done.
        assertEquals("a 1<!", mEvents.toString());
        assertEquals("Space", key(R.id.alphabet_holder, 26).getContentDescription());
    }

    @Test
    public void longPressRepeatsEvery100msUntilReleased() {
        View key = key(R.id.alphabet_holder, 1);
        // Key 1 of the alphabet row types "b". A long press types once at once and again every 100
        // ms, and the click that ends it types once more. Over 250 ms that is 0, 100 and 200 ms
        // plus the click, four b's; backspace over 150 ms gives 0 and 100 ms plus the click,
        // three.
        key.performLongClick();
        ShadowLooper.idleMainLooper(250, TimeUnit.MILLISECONDS);
        key.performClick();
        // The 500 ms idle shows that no repeat survives the click.
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        View backspace = mKeyboard.findViewById(R.id.backspace);
        backspace.performLongClick();
        ShadowLooper.idleMainLooper(150, TimeUnit.MILLISECONDS);
        backspace.performClick();
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        assertEquals("bbbb<<<", mEvents.toString());
    }

    @Test
    public void speedbumpHoldsDownKeyAfterSidewaysKey() {
        key(R.id.alphabet_holder, 0).requestFocus();
        // A sideways key arms the speedbump, so a down key right after it is swallowed: it is
        // reported handled but records nothing. After 900 ms the bump has expired, and the next
        // down key goes through and records a done event.
        mKeyboard.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_RIGHT));
        assertTrue(mKeyboard.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_DOWN)));
        assertEquals("", mEvents.toString());
        ShadowLooper.idleMainLooper(900, TimeUnit.MILLISECONDS);
        mKeyboard.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_DOWN));
        assertEquals("!", mEvents.toString());
    }

    @Test
    public void focusWrapsBetweenFirstKeyAndRightMostButton() {
        View first = key(R.id.alphabet_holder, 0);
        first.requestFocus();
        first.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_LEFT));
        View done = mKeyboard.findViewById(R.id.done);
        // Left from the first key wraps to done, the rightmost button when done is shown, and
        // right from done wraps back to the first key.
        assertTrue(done.hasFocus());
        done.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_RIGHT));
        assertSame(first, mKeyboard.findFocus());
    }

    @Test
    public void defaultKeyboardHidesDoneAndKeepsBackspaceRightMost() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // A null attribute set leaves showDone off.
        InlineKeyboard keyboard = new InlineKeyboard(activity, null);
        ReflectionHelpers.callInstanceMethod(keyboard, "onFinishInflate");
        activity.setContentView(keyboard);
        ShadowLooper.idleMainLooper();
        assertEquals(View.GONE, keyboard.findViewById(R.id.done).getVisibility());
        // With done gone, backspace ends exactly at the keyboard's right edge, and the alphabet
        // row still gets width.
        assertEquals(keyboard.getWidth(), keyboard.findViewById(R.id.backspace).getRight());
        assertTrue(keyboard.findViewById(R.id.alphabet_holder).getWidth() > 0);
    }

    @Test
    public void singleModeKeepsWhitelistedKeysAndHidesToggle() {
        // This mode, with a whitelist of "123", leaves only three keys in the number row and hides
        // and disables both the alphabet row and the toggle.
        mKeyboard.setMode(2, "123");
        InlineKeyboard.NavLinearLayout numbers = mKeyboard.findViewById(R.id.number_holder);
        assertEquals(3, numbers.getKeysHolder().getChildCount());
        assertEquals(View.GONE, mKeyboard.findViewById(R.id.alphabet_holder).getVisibility());
        assertEquals(View.GONE, mKeyboard.findViewById(R.id.mode_toggle).getVisibility());
        assertFalse(mKeyboard.findViewById(R.id.mode_toggle).isEnabled());
    }

    @Test
    public void aWhitelistThatKeepsNoKeyLeavesAnEmptyRow() {
        // Here the whitelist keeps no alphabet key, so the row is empty. Right from done then
        // finds no first key to wrap to and is not consumed.
        mKeyboard.setMode(1, "123");
        assertEquals(0, ((InlineKeyboard.NavLinearLayout) mKeyboard.findViewById(R.id.alphabet_holder))
                .getKeysHolder().getChildCount());
        View done = mKeyboard.findViewById(R.id.done);
        done.requestFocus();
        assertFalse(done.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_RIGHT)));
    }
}
