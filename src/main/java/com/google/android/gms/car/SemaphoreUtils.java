/*
 * acquire waits at most the timeout and throws if interrupted while waiting. release adds a permit
 * even when none was taken, so pair it only with an acquire that returned true.
 */
package com.google.android.gms.car;

import java.util.concurrent.Semaphore;
import java.util.concurrent.TimeUnit;

/** Timed acquire and release of a semaphore's permit. */
public class SemaphoreUtils {
    /** Waits at most timeoutMs for a permit; true when one was taken. */
    public static boolean acquire(Semaphore semaphore, long timeoutMs) throws InterruptedException {
        return semaphore.tryAcquire(timeoutMs, TimeUnit.MILLISECONDS);
    }

    public static void release(Semaphore semaphore) {
        semaphore.release();
    }
}
