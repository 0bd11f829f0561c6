/*
 * Writes ads log lines at info, verbose or warning level.
 */
package com.google.android.gms.internal;

import android.util.Log;

/** The ads code's log. */
public final class ha {
    /**
     * Every line goes under this one tag, so a logcat filter on it shows them all.
     */
    private static final String TAG = "Ads";

    private ha() {
    }

    public static void i(String message) {
        Log.i(TAG, message);
    }

    public static void v(String message) {
        Log.v(TAG, message);
    }

    public static void w(String message) {
        Log.w(TAG, message);
    }
}
