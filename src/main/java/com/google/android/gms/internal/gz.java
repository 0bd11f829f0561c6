/*
 * Shares one handler for the main thread.
 */
package com.google.android.gms.internal;

import android.os.Handler;
import android.os.Looper;

/** Ads helpers: the main thread's handler. */
public final class gz {
    /**
     * Created when the class loads. Tasks posted to it run on the main thread.
     */
    public static Handler xE = new Handler(Looper.getMainLooper());

    private gz() {
    }
}
