/*
 * Base for focus animations that start on the next pre-draw pass. Once registered on mView with
 * mPending set, onPreDraw removes itself, then clears the flag, lets the subclass configure
 * mFocusAnimator and starts it. Each animated value reaches setValue through the update listener.
 */
package com.google.android.pano.widget;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;

/**
 * Base ViewTiltFocusAnimator. Concrete versions will animate focus views.
 */
public abstract class ViewTiltFocusAnimator  implements ViewTreeObserver.OnPreDrawListener {
    protected static Interpolator sFocusAnimationInterpolator = new DecelerateInterpolator(1);
    protected ValueAnimator mFocusAnimator;
    protected boolean mPending;
    protected View mView;
    protected long mLastAnimationEnd;

    @Override
    public boolean onPreDraw() {
        // Removing first makes the listener fire once per registration; returning true lets the
        // draw go ahead.
        mView.getViewTreeObserver().removeOnPreDrawListener(this);
        if (!mPending) {
            return true;
        }
        mPending = false;
        configureAnimation();
        mFocusAnimator.start();
        return true;
    }

    /**
     * Configures the animation.
     */
    protected abstract void configureAnimation();

    /**
     * Update the focus amount.
     */
    protected abstract void setValue(float value);
}
