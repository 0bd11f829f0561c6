package com.google.android.gms.common.api;

import java.util.concurrent.TimeUnit;

/** The result of an API call that may not have arrived yet. */
public interface PendingResult<R extends Result> {
    /** Blocks until the result arrives. Not to be called on the thread that delivers it. */
    R await();

    /** Blocks at most the given time; then returns a failed result with {@link Status#TR}. */
    R await(long time, TimeUnit unit);

    /** The callback gets the result on the result's looper once it arrives. */
    void setResultCallback(ResultCallback<R> callback);
}
