/*
 * Passes each frame's animated value to the owning animator's setValue; the cast expects the
 * ValueAnimator to produce Float values.
 */
package com.google.android.pano.widget;

import android.animation.ValueAnimator;

/**
 * Listener forwarding animated values to the focus animator.
 */
class ViewTiltFocusAnimatorUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    ViewTiltFocusAnimator animator;

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        float value = (Float) animation.getAnimatedValue();
        animator.setValue(value);
    }
}
