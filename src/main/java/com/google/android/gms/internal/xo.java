package com.google.android.gms.internal;

/**
 * An extension field of message type M holding a T: its field type (11 for a message), the
 * class of its value and its tag.
 */
public class xo<M extends xn<M>, T> {
    final int type;
    final Class<T> clazz;
    final int tag;

    private xo(int type, Class<T> clazz, int tag) {
        this.type = type;
        this.clazz = clazz;
        this.tag = tag;
    }

    public static <M extends xn<M>, T> xo<M, T> a(int type, Class<T> clazz, int tag) {
        return new xo<>(type, clazz, tag);
    }
}
