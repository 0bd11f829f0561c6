/*
 * On a long press, sends the key's character once, then again every 100 ms while the keyboard's
 * mInLongClick flag stays set. Returning false lets the release still produce a click, and
 * KeyClickListener then clears that flag.
 */
package com.google.android.pano.widget;

import android.view.View;

class KeyLongClickListener implements View.OnLongClickListener {
    InlineKeyboard keyboard;

    @Override
    public boolean onLongClick(final View v) {
        final String character = v.getTag().toString();
        if (keyboard.mListener != null) {
            keyboard.mListener.onKeyPressed(character);
            keyboard.mInLongClick = true;
            v.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (keyboard.mInLongClick) {
                        keyboard.mListener.onKeyPressed(character);
                        v.postDelayed(this, 100L);
                    }
                }
            }, 100L);
        }
        return false;
    }
}
