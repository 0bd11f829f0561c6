/*
 * An ImageView with two notes the image manager writes and reads back: h and getLoadedUri for the
 * loaded uri, dk and iV for the fallback resource. The view does nothing else with them.
 */
package com.google.android.gms.internal;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.widget.ImageView;

/** An ImageView that remembers what the image manager put in it: the loaded uri or the fallback shown. */
public class jx extends ImageView {
    /**
     * Null until h sets it; dk does not clear it.
     */
    private Uri loadedUri;
    /**
     * 0 until dk sets it; it is independent of loadedUri.
     */
    private int fallbackResId;

    public jx(Context context) {
        super(context);
    }

    public jx(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The fallback resource shown, or 0. */
    public int iV() {
        return fallbackResId;
    }

    /** Notes the uri whose image is shown, or null. */
    public void h(Uri uri) {
        loadedUri = uri;
    }

    /** Notes the fallback resource shown, or 0. */
    public void dk(int resId) {
        fallbackResId = resId;
    }

    public Uri getLoadedUri() {
        return loadedUri;
    }
}
