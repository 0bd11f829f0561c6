/*
 * bm calls C on connectivity changes; dispatch sends now.
 */
package com.google.android.gms.tagmanager;

/**
 * Sends the stored hits: now, every dispatch period, and not while offline.
 */
abstract class cu {
    /** The network came up (true) or went down. */
    abstract void C(boolean connected);

    public abstract void dispatch();

    /** Dispatches now and restarts the period. */
    abstract void eA();
}
