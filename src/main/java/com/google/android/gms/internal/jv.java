/*
 * A two-layer TransitionDrawable that cross-fades from one image to another, replacing a null
 * layer with a ColorDrawable of color 0.
 */
package com.google.android.gms.internal;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;

/** Fades from one drawable to the next; an absent one is transparent. */
public final class jv extends TransitionDrawable {
    public jv(Drawable from, Drawable to) {
        super(new Drawable[] {from != null ? from : new ColorDrawable(0), to != null ? to : new ColorDrawable(0)});
        // With cross-fade on, the first layer fades out while the second fades in, instead of the
        // second drawing over it.
        setCrossFadeEnabled(true);
    }

    /** The drawable faded to. */
    public Drawable iT() {
        // Layer 1, which is the ColorDrawable when the "to" drawable was null.
        return getDrawable(1);
    }
}
