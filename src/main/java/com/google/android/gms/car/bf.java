/*
 * Stateless static hop that hands its task straight to MainThread.post.
 */
package com.google.android.gms.car;

/** Posts work to the main thread, as {@link MainThread#post} does. */
public class bf {
    public static void c(Runnable task) {
        MainThread.post(task);
    }
}
