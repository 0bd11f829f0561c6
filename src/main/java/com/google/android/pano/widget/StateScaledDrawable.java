/*
 * Wraps a drawable and, on each state change, picks the first StateProperties entry whose state
 * matches, then draws the wrapped drawable scaled about the centre of the bounds at that entry's
 * alpha. Because the first match wins, entries must run from the most specific to the catch-all.
 * The alpha set on this drawable multiplies the entry's alpha.
 */
package com.google.android.pano.widget;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.StateSet;

/**
 * Draws another drawable at the alpha and scale of the first {@link StateProperties} whose state
 * matches the view's state; an empty state matches any.
 */
public class StateScaledDrawable extends Drawable {

    /** The look for one state set. */
    public static class StateProperties {
        public int alpha;
        public float scale;
        public int[] state;
    }

    private final Drawable mDrawable;
    private final StateProperties[] mProps;
    private StateProperties mCurrent;
    private int mAlpha = 255;

    public StateScaledDrawable(Drawable drawable, StateProperties[] props) {
        mDrawable = drawable;
        mProps = props;
        // Picks the entry that matches the empty state, normally the catch-all, so there is a look
        // before any state arrives; with no match mCurrent stays null and draw uses scale 1 and
        // alpha 255.
        onStateChange(StateSet.NOTHING);
    }

    @Override
    public boolean isStateful() {
        return true;
    }

    @Override
    protected boolean onStateChange(int[] state) {
        for (StateProperties props : mProps) {
            if (StateSet.stateSetMatches(props.state, state)) {
                // Returns false when the same entry still matches, so no redraw is requested.
                if (props == mCurrent) {
                    return false;
                }
                mCurrent = props;
                invalidateSelf();
                return true;
            }
        }
        // No entry matches, so the previous look is kept.
        return false;
    }

    @Override
    public void draw(Canvas canvas) {
        Rect bounds = getBounds();
        float scale = mCurrent != null ? mCurrent.scale : 1f;
        int alpha = mCurrent != null ? mCurrent.alpha : 255;
        canvas.save();
        // Scaling about the centre keeps the image centred in its bounds: a scale of 1.2 makes it
        // 20% wider, reaching 10% of its width past each side.
        canvas.scale(scale, scale, bounds.exactCenterX(), bounds.exactCenterY());
        mDrawable.setBounds(bounds);
        // Combines the two alphas: an entry alpha of 128 with setAlpha(128) gives 128*128/255 =
        // 64.
        mDrawable.setAlpha(alpha * mAlpha / 255);
        mDrawable.draw(canvas);
        // Restores the canvas so the scale does not carry over into later drawing.
        canvas.restore();
    }

    @Override
    public int getIntrinsicWidth() {
        return mDrawable.getIntrinsicWidth();
    }

    @Override
    public int getIntrinsicHeight() {
        return mDrawable.getIntrinsicHeight();
    }

    @Override
    public void setAlpha(int alpha) {
        mAlpha = alpha;
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        mDrawable.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        // Always reported as translucent, since the alpha applied at draw time may be below 255.
        return PixelFormat.TRANSLUCENT;
    }
}
