/*
 * Wraps any object in a binder of type e so it can be passed where a d is taken, and unwraps it
 * again with i in the same process.
 */
package com.google.android.gms.dynamic;

/** Wraps an object as a binder to hand it to code that gets it back with {@link #i}. */
public final class e<T> extends d.a {
    private final T object;

    private e(T object) {
        this.object = object;
    }

    public static <T> d s(T object) {
        return new e<T>(object);
    }

    /** The object a wrapper of this process holds; null for null. */
    @SuppressWarnings("unchecked")
    public static <T> T i(d wrapper) {
        if (wrapper == null) {
            return null;
        }
        // The check goes through asBinder: a local e returns itself, while a Proxy returns the raw
        // binder and so fails here.
        if (!(wrapper.asBinder() instanceof e)) {
            throw new IllegalArgumentException("The wrapper does not hold an object of this process");
        }
        return ((e<T>) wrapper.asBinder()).object;
    }
}
