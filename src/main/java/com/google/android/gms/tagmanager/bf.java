/*
 * Callers call tg() first, then exactly one of t and a.
 */
package com.google.android.gms.tagmanager;

/**
 * Receives the outcome of one resource load: tg() when it starts, then t(resource) or a(reason).
 */
interface bf<T> {
    /** Why a load failed. */
    enum a {
        NOT_AVAILABLE,
        IO_ERROR,
        SERVER_ERROR
    }

    void tg();

    void t(T resource);

    void a(a reason);
}
