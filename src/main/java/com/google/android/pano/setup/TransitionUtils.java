/*
 * Builds alpha animators for fading a setup activity's window in or out. Both use createFade,
 * which makes an ObjectAnimator on "alpha" with no target. Only for background fades are the start
 * delay and duration read from integer resources; otherwise ObjectAnimator's defaults stay.
 */
package com.google.android.pano.setup;

import android.animation.ObjectAnimator;
import android.content.res.Resources;

import com.google.android.pano.R;

/**
 * Fades of a setup activity's window; the caller sets the target.
 */
public class TransitionUtils {
    /** Fades in; with {@code background} the fade waits and runs at the background's pace. */
    public static ObjectAnimator createActivityFadeInAnimator(Resources res, boolean background) {
        return createFade(res, 0f, 1f, background, R.integer.alpha_activity_in_bkg_delay,
                R.integer.alpha_activity_in_bkg_duration);
    }

    public static ObjectAnimator createActivityFadeOutAnimator(Resources res, boolean background) {
        return createFade(res, 1f, 0f, background, R.integer.alpha_activity_out_bkg_delay,
                R.integer.alpha_activity_out_bkg_duration);
    }

    private static ObjectAnimator createFade(Resources res, float from, float to,
            boolean background, int delayId, int durationId) {
        // The target is null, so callers must call setTarget before starting the animator.
        ObjectAnimator animator = ObjectAnimator.ofFloat(null, "alpha", from, to);
        if (background) {
            animator.setStartDelay(res.getInteger(delayId));
            animator.setDuration(res.getInteger(durationId));
        }
        return animator;
    }
}
