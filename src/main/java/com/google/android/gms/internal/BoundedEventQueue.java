/*
 * Holds client-info and event pairs in insertion order, up to a capacity that defaults to 100.
 * Each add appends an Entry and then trims from the front, so the oldest entries are dropped
 * first. getEntries returns the live list, not a copy.
 */
package com.google.android.gms.internal;

import com.google.android.gms.common.internal.u;
import com.google.wireless.android.play.playlog.proto.ClientAnalytics;

import java.util.ArrayList;

public class BoundedEventQueue {
    private final ArrayList<Entry> entries = new ArrayList<>();
    private int capacity;

    public BoundedEventQueue() {
        this(100);
    }

    public BoundedEventQueue(int capacity) {
        this.capacity = capacity;
    }

    // Drops the oldest entries until the queue fits its capacity.
    private void trimToCapacity() {
        // remove(0) shifts every later element down. With capacity 100, the 101st add removes
        // exactly one entry, the first one.
        while(this.getSize() > this.getCapacity()) {
            this.entries.remove(0);
        }

    }

    public void add(ClientInfo clientInfo, LogEventData eventData) {
        this.entries.add(new Entry(clientInfo, eventData));
        this.trimToCapacity();
    }

    public void clear() {
        this.entries.clear();
    }

    public int getCapacity() {
        return this.capacity;
    }

    public ArrayList<Entry> getEntries() {
        return this.entries;
    }

    public int getSize() {
        return this.entries.size();
    }

    public boolean isEmpty() {
        return this.entries.isEmpty();
    }

    public static class Entry {
        public final ClientInfo clientInfo;
        public final LogEventData eventData;
        public final ClientAnalytics.LogEvent logEvent;

        private Entry(ClientInfo clientInfo, LogEventData eventData) {
            this.clientInfo = u.m(clientInfo);
            this.eventData = u.m(eventData);
            // This constructor never sets logEvent, so every Entry built here has null there.
            this.logEvent = null;
        }
    }
}
