/*
 * Stores one value without synchronization. get returns null until set is called.
 */
package com.google.android.gms.internal;

/** Holds one value, for code that needs to refer to a value before it is made. */
public class gy {
    private Object value;

    public void set(Object value) {
        this.value = value;
    }

    public Object get() {
        return value;
    }
}
