/*
 * Fades a key's text color between the keyboard's default and focus colors over 300 ms whenever
 * the key gains or loses focus. InlineKeyboard attaches it only when the two colors differ. The
 * view must be a Button, since each animation frame casts it to set the text color.
 */
package com.google.android.pano.widget;

import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.view.View;
import android.widget.Button;

class KeyFocusListener implements View.OnFocusChangeListener {
    InlineKeyboard keyboard;

    @Override
    public void onFocusChange(final View v, boolean hasFocus) {
        Integer colorFrom;
        Integer colorTo;
        if (hasFocus) {
            colorFrom = keyboard.mKeyDefaultColor;
            colorTo = keyboard.mKeyFocusColor;
        } else {
            colorFrom = keyboard.mKeyFocusColor;
            colorTo = keyboard.mKeyDefaultColor;
        }
        ValueAnimator colorAnimation = ValueAnimator.ofObject(new ArgbEvaluator(), colorFrom, colorTo);
        colorAnimation.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

            @Override
            public void onAnimationUpdate(ValueAnimator animator) {
                ((Button) v).setTextColor((Integer) animator.getAnimatedValue());
            }

        });
        colorAnimation.setDuration(300);
        colorAnimation.start();
    }
}
