/*
 * Wraps a HashMap from string keys to values, with a lookup that falls back to a default and a
 * strict numeric lookup that fails on a missing key.
 */
package com.google.android.gms.internal;

import java.util.HashMap;

/** A map of names to values. */
public class ri<V> {
    private final HashMap<String, V> values = new HashMap<String, V>();

    /** The value of key, or defaultValue when it has none. */
    public V C(String key, V defaultValue) {
        V value = values.get(key);
        // A key mapped to null counts as missing, so it also yields defaultValue.
        return value != null ? value : defaultValue;
    }

    /** The value of key as a number; the key must be there. */
    public int df(String key) {
        V value = values.get(key);
        if (value == null) {
            throw new IllegalArgumentException("No value for " + key);
        }
        // A value that is not a Number throws ClassCastException; fractions are truncated, e.g.
        // 2.7 gives 2.
        return ((Number) value).intValue();
    }

    public void put(String key, V value) {
        values.put(key, value);
    }

    @Override
    public String toString() {
        return values.toString();
    }
}
