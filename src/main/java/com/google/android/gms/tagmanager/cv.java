/*
 * Runs hit tasks one at a time, in order, on a single background thread. dK stamps a hit and
 * queues storing it in the store that ServiceManagerImpl returns from uA().
 */
package com.google.android.gms.tagmanager;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The hit thread: keeps hits and dispatches them, one task after another, off the caller's thread.
 */
class cv implements aq {
    private final ExecutorService aRl = Executors.newSingleThreadExecutor();

    @Override
    public void b(Runnable runnable) {
        this.aRl.execute(runnable);
    }

    @Override
    public void dK(final String url) {
        // The time is taken on the caller's thread when dK is called, not when the queued task
        // runs.
        final long hitTime = System.currentTimeMillis();
        b(new Runnable() {
            @Override
            public void run() {
                ServiceManagerImpl.getInstance().uA().f(hitTime, url);
            }
        });
    }
}
