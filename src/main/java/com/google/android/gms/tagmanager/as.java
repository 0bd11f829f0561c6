package com.google.android.gms.tagmanager;

/**
 * The store of hits waiting to be sent.
 */
interface as {
    /** Keeps a hit made at the given time. */
    void f(long hitTime, String url);

    /** Sends the stored hits. */
    void dispatch();
}
