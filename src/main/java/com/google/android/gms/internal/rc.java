/*
 * Thin static wrappers that pass a tag and a message straight to the Android log, at debug or
 * warning level.
 */
package com.google.android.gms.internal;

import android.util.Log;

/** The people code's log. */
public class rc {
    private rc() {
    }

    /** Logs a debug message. */
    public static void u(String tag, String message) {
        Log.d(tag, message);
    }

    /** Logs a warning. */
    public static void x(String tag, String message) {
        Log.w(tag, message);
    }
}
