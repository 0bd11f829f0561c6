/*
 * Holds its tracking id, and only code in this package can construct one.
 */
package com.google.android.gms.analytics;

/**
 * Tracks for one tracking id.
 */
public class Tracker {
    private final String trackingId;

    Tracker(String trackingId) {
        this.trackingId = trackingId;
    }
}
