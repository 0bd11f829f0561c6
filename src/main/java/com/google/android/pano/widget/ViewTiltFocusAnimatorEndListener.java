/*
 * Stores the uptime at which the focus animation ended on the owning animator, which must be
 * assigned before the animation ends.
 */
package com.google.android.pano.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.os.SystemClock;

/**
 * Listener recording when the focus animation ends.
 */
class ViewTiltFocusAnimatorEndListener extends AnimatorListenerAdapter {
    ViewTiltFocusAnimator animator;

    @Override
    public void onAnimationEnd(Animator animation) {
        animator.mLastAnimationEnd = SystemClock.uptimeMillis();
    }
}
