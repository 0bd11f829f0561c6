/*
 * Sends the tapped key's tag text to the keyboard's listener and clears the long-press flag, which
 * stops any repeating input.
 */
package com.google.android.pano.widget;

import android.view.View;

class KeyClickListener implements View.OnClickListener {
    InlineKeyboard keyboard;

    @Override
    public void onClick(View v) {
        String character = v.getTag().toString();
        if (keyboard.mListener != null) {
            keyboard.mListener.onKeyPressed(character);
            keyboard.mInLongClick = false;
        }
    }
}
