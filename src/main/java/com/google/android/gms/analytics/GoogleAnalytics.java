/*
 * Keeps one process-wide analytics object, created lazily and never replaced, which caches one
 * Tracker per tracking id. Every method is synchronized, on the class for getInstance and on the
 * instance otherwise, so threads share the single instance and its map.
 */
package com.google.android.gms.analytics;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

/**
 * The app's analytics: one tracker per tracking id, and the logger its lines go to.
 */
public class GoogleAnalytics {
    private static GoogleAnalytics instance;
    private final Map<String, Tracker> trackers = new HashMap<String, Tracker>();
    private Logger logger;

    private GoogleAnalytics() {
    }

    /**
     * The context is not used, and every call returns the same object.
     */
    public static synchronized GoogleAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new GoogleAnalytics();
        }
        return instance;
    }

    public synchronized void setLogger(Logger logger) {
        this.logger = logger;
    }

    /** The tracker of the id, the same one each time. */
    public synchronized Tracker newTracker(String trackingId) {
        Tracker tracker = trackers.get(trackingId);
        if (tracker == null) {
            tracker = new Tracker(trackingId);
            trackers.put(trackingId, tracker);
        }
        return tracker;
    }
}
