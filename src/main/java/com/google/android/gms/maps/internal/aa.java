/*
 * A static-only holder whose single check returns a constant false.
 */
package com.google.android.gms.maps.internal;

/** Where the map engine runs. */
public final class aa {
    private aa() {
    }

    /** Whether the engine is loaded into this app's process; here it is always a separate service. */
    public static boolean qW() {
        return false;
    }
}
