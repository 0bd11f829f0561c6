/*
 * Declares the callback a PendingResult posts its result to on that result's looper.
 */
package com.google.android.gms.common.api;

/** Receives the result of a {@link PendingResult}. */
public interface ResultCallback<R extends Result> {
    void onResult(R result);
}
