/*
 * Decides whether car code logs for a tag and level, allowing every level while the force flag is
 * set.
 */
package com.google.android.gms.car;

import android.util.Log;

/**
 * Log switch of the car classes: a tag logs at a level when Android's log setting allows it, or at
 * every level while the car service's "car_force_logging" setting is on.
 */
public final class CarLog {
    /** Set from the car service's setting once the car client connects. */
    public static volatile boolean sForceLogs;

    private CarLog() {
    }

    public static boolean isLoggable(String tag, int level) {
        // Short-circuits: while forced, Log.isLoggable is not consulted.
        return sForceLogs || Log.isLoggable(tag, level);
    }
}
