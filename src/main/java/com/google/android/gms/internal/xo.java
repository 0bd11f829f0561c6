/*
 * Provides a stateless typed handle: a ignores its arguments and returns a new, empty xo on every
 * call.
 */
package com.google.android.gms.internal;

/**
 * An extension field of message type M holding a T. Nothing here reads extensions, so the field
 * type, value class and tag given to a are not kept.
 */
public class xo<M extends xn<M>, T> {
    private xo() {
    }

    public static <M extends xn<M>, T> xo<M, T> a(int type, Class<T> clazz, int tag) {
        return new xo<>();
    }
}
