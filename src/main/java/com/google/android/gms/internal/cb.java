/*
 * Holds the fields of one content ad as final public values. Beside ca it is the other cc.a kind,
 * with a logo and attribution in place of a rating, store and price.
 */
package com.google.android.gms.internal;

import android.graphics.drawable.Drawable;

/** A native content ad. */
public class cb implements cc.a {
    public final String headline;
    public final Drawable image;
    public final String body;
    public final Drawable logo;
    public final String callToAction;
    public final String attribution;

    public cb(String headline, Drawable image, String body, Drawable logo, String callToAction,
            String attribution) {
        this.headline = headline;
        this.image = image;
        this.body = body;
        this.logo = logo;
        this.callToAction = callToAction;
        this.attribution = attribution;
    }
}
