/*
 * Wraps android.util.Log for one fixed tag. Each method puts the caller's own tag before the
 * message and logs at its level only when Log.isLoggable allows that level for the fixed tag. a is
 * the exception: it always logs as an error whatever the loggable setting, and it does not use its
 * Context.
 */
package com.google.android.gms.common.internal;

import android.content.Context;
import android.util.Log;

/** A logger for one tag: each line carries the caller's own tag before the message. */
public final class n {
    private final String tag;

    public n(String tag) {
        this.tag = u.m(tag);
    }

    /**
     * isLoggable checks the fixed tag, not callerTag; by default it passes INFO and above unless
     * the tag's level is set through a system property.
     */
    private boolean loggable(int level) {
        return Log.isLoggable(tag, level);
    }

    /** Logs an error that the developer should see, with the stack where it was found. */
    public void a(Context context, String callerTag, String message, Throwable throwable) {
        // Example: callerTag "Sync" with message "failed" logs the line "Sync: failed" under the
        // fixed tag.
        Log.e(tag, callerTag + ": " + message, throwable);
    }

    public void b(String callerTag, String message, Throwable throwable) {
        if (loggable(Log.ERROR)) {
            Log.e(tag, callerTag + ": " + message, throwable);
        }
    }

    public void c(String callerTag, String message, Throwable throwable) {
        if (loggable(Log.WARN)) {
            Log.w(tag, callerTag + ": " + message, throwable);
        }
    }

    /**
     * t logs at VERBOSE, v at DEBUG, w at INFO and x at WARN, none with a throwable; b and c are
     * the ERROR and WARN forms that take one.
     */
    public void t(String callerTag, String message) {
        if (loggable(Log.VERBOSE)) {
            Log.v(tag, callerTag + ": " + message);
        }
    }

    public void v(String callerTag, String message) {
        if (loggable(Log.DEBUG)) {
            Log.d(tag, callerTag + ": " + message);
        }
    }

    public void w(String callerTag, String message) {
        if (loggable(Log.INFO)) {
            Log.i(tag, callerTag + ": " + message);
        }
    }

    public void x(String callerTag, String message) {
        if (loggable(Log.WARN)) {
            Log.w(tag, callerTag + ": " + message);
        }
    }
}
