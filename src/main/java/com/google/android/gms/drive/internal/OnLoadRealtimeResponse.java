/*
 * A reply to a realtime load. The af callback receives it together with a separate second argument
 * of type s.
 */
package com.google.android.gms.drive.internal;

/** Answers a realtime load; the flag tells that the document was filled before. */
public final class OnLoadRealtimeResponse {
    private final boolean initialized;

    public OnLoadRealtimeResponse(boolean initialized) {
        this.initialized = initialized;
    }

    public boolean isInitialized() {
        return initialized;
    }
}
