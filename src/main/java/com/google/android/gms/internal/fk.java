/*
 * Groups the callback through which a native-ad load reports its result.
 */
package com.google.android.gms.internal;

/** Native-ad loading. */
public final class fk {
    private fk() {
    }

    /** Told of the loaded ad, or of the failure. */
    public interface a {
        void a(gg ad);
    }
}
