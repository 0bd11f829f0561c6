/*
 * Keeps one model map under its own lock, and a listener list under a second lock. A push first
 * merges into the model, then copies the listener list and calls each listener with no lock held,
 * so a listener may push again or register others. A thread-local holds the current event, which
 * ur reports to the tags.
 */
package com.google.android.gms.tagmanager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * The data layer: key/values that the app and the container's tags push, which macros read. A push
 * merges its map into the model (nested maps merge key by key) and is then handed to the listeners;
 * while they run, the push's "event" value is the current event. The model is kept in memory.
 */
public class DataLayer implements cq {
    public static final String EVENT_KEY = "event";

    /** Is told of every push. */
    interface b {
        /**
         * Gets the map as pushed, not the merged model.
         */
        void E(Map<String, Object> update);
    }

    /**
     * Guarded by synchronizing on itself; nested maps in it are copies made by merge.
     */
    private final Map<String, Object> aNr = new HashMap<String, Object>();
    private final List<b> aNs = new ArrayList<b>();
    /**
     * Per thread, so pushes on other threads never see this thread's event.
     */
    private final ThreadLocal<String> aNt = new ThreadLocal<String>();

    DataLayer() {
    }

    void a(b listener) {
        synchronized (this.aNs) {
            // Duplicates are not checked, so a listener added twice is called twice per push.
            this.aNs.add(listener);
        }
    }

    /** Pushes the given key/values, then tells the listeners. */
    public void push(Map<String, Object> update) {
        synchronized (this.aNr) {
            merge(update, this.aNr);
        }
        List<b> listeners;
        synchronized (this.aNs) {
            // The copy lets listeners be added during dispatch without a
            // ConcurrentModificationException.
            listeners = new ArrayList<b>(this.aNs);
        }
        Object event = update.get(EVENT_KEY);
        String outer = this.aNt.get();
        // A push without an event key sets the current event to null for its listeners.
        this.aNt.set(event == null ? null : event.toString());
        try {
            for (b listener : listeners) {
                listener.E(update);
            }
        } finally {
            // Restores the outer event, so after a listener's nested push the outer listeners see
            // their own event again.
            this.aNt.set(outer);
        }
    }

    /** Pushes one key/value. */
    public void push(String key, Object value) {
        Map<String, Object> update = new HashMap<String, Object>();
        update.put(key, value);
        push(update);
    }

    @SuppressWarnings("unchecked")
    private static void merge(Map<String, Object> from, Map<String, Object> to) {
        for (Map.Entry<String, Object> entry : from.entrySet()) {
            Object value = entry.getValue();
            Object old = to.get(entry.getKey());
            // Map onto map merges key by key: model {a:{b:1,c:2}} plus push {a:{b:3}} gives
            // {a:{b:3,c:2}}.
            if (value instanceof Map && old instanceof Map) {
                merge((Map<String, Object>) value, (Map<String, Object>) old);
            } else if (value instanceof Map) {
                // A map onto a non-map, or onto nothing, is copied, so later changes to the
                // caller's map never reach the model; non-map values such as lists are stored as
                // they are.
                Map<String, Object> copy = new HashMap<String, Object>();
                merge((Map<String, Object>) value, copy);
                to.put(entry.getKey(), copy);
            } else {
                // A non-map value replaces whatever was there, including a whole nested map.
                to.put(entry.getKey(), value);
            }
        }
    }

    /**
     * The value under the key; a dotted key ("a.b") not stored as such walks into nested maps. Null
     * when absent.
     */
    public Object get(String key) {
        synchronized (this.aNr) {
            // An exact key wins: a stored key "a.b" is returned before any walk into a.
            if (this.aNr.containsKey(key)) {
                return this.aNr.get(key);
            }
            Object value = this.aNr;
            // With {a:{b:5}}, "a.b" walks to 5; if any step meets a non-map value, the result is
            // null.
            for (String part : key.split("\\.")) {
                if (!(value instanceof Map)) {
                    return null;
                }
                value = ((Map<?, ?>) value).get(part);
            }
            // The nested maps returned are the model's own, not copies.
            return value;
        }
    }

    /** Removes the stored keys that start with the prefix. */
    void dE(String prefix) {
        synchronized (this.aNr) {
            // The iterator's remove avoids a ConcurrentModificationException; only top-level keys
            // are matched.
            for (Iterator<String> it = this.aNr.keySet().iterator(); it.hasNext();) {
                if (it.next().startsWith(prefix)) {
                    it.remove();
                }
            }
        }
    }

    @Override
    public String ur() {
        // Null outside a push on this thread.
        return this.aNt.get();
    }
}
