/*
 * Holds the fields of one app-install ad, set once in the constructor and read directly. It is one
 * of the cc.a kinds that a native-ad mapper may return.
 */
package com.google.android.gms.internal;

import android.graphics.drawable.Drawable;

/** A native app-install ad. */
public class ca implements cc.a {
    public final String headline;
    public final Drawable image;
    public final String body;
    public final Drawable icon;
    public final String callToAction;
    public final double rating;
    public final String store;
    public final String price;

    /**
     * Nothing is checked: null images or strings are stored as given, and the rating is kept as it
     * comes.
     */
    public ca(String headline, Drawable image, String body, Drawable icon, String callToAction,
            double rating, String store, String price) {
        this.headline = headline;
        this.image = image;
        this.body = body;
        this.icon = icon;
        this.callToAction = callToAction;
        this.rating = rating;
        this.store = store;
        this.price = price;
    }
}
