/*
 * Runs ads work off the calling thread, on one pool shared by all callers.
 */
package com.google.android.gms.internal;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.ThreadFactory;

/** The ads code's thread pool. */
public final class gp {
    /**
     * A cached pool starts a thread when none is idle and reuses idle ones. The threads are
     * daemons named AdWorker, so they never keep the process from exiting.
     */
    private static final ExecutorService POOL = Executors.newCachedThreadPool(new ThreadFactory() {
        @Override
        public Thread newThread(Runnable task) {
            Thread thread = new Thread(task, "AdWorker");
            thread.setDaemon(true);
            return thread;
        }
    });

    private gp() {
    }

    public static <T> Future<T> submit(Callable<T> task) {
        return POOL.submit(task);
    }
}
