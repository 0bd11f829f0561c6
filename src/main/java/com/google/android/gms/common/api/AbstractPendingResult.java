/*
 * Implements the one-shot completion shared by API calls. A latch of one marks readiness, a lock
 * guards the result and callback, and a Handler on the chosen looper runs the callback. Whichever
 * of setResult or fail comes first wins and later ones are dropped, so a timeout and a late answer
 * are never both seen.
 */
package com.google.android.gms.common.api;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * A PendingResult that is completed once with setResult. await blocks until then; a callback gets
 * the result on the looper given here (the main looper when none is given).
 */
public abstract class AbstractPendingResult<R extends Result> implements PendingResult<R> {
    private final Object lock = new Object();
    private final CountDownLatch latch = new CountDownLatch(1);
    private final Looper looper;
    private R result;
    private ResultCallback<R> callback;

    protected AbstractPendingResult(Looper looper) {
        this.looper = looper != null ? looper : Looper.getMainLooper();
    }

    /** The result (of type R) to deliver when the call fails with the given status. */
    protected abstract Result createFailedResult(Status status);

    public final boolean isReady() {
        return latch.getCount() == 0;
    }

    /** Completes this result; a second result is ignored. */
    public final void setResult(R result) {
        ResultCallback<R> toNotify;
        // Readiness is checked and the callback read under the same lock setResultCallback uses,
        // so exactly one of the two delivers; the callback itself runs outside the lock.
        synchronized (lock) {
            if (isReady()) {
                return;
            }
            this.result = result;
            latch.countDown();
            toNotify = callback;
        }
        if (toNotify != null) {
            deliver(toNotify);
        }
    }

    @Override
    public final R await() {
        try {
            latch.await();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            // Code 15 is INTERRUPTED; if a result came in first, fail is ignored and await returns
            // that result.
            fail(new Status(15));
        }
        return get();
    }

    @Override
    public final R await(long time, TimeUnit unit) {
        try {
            if (!latch.await(time, unit)) {
                // The code 14 result is stored, so every later await or callback sees the timeout
                // too.
                fail(Status.TR);
            }
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            fail(new Status(15));
        }
        return get();
    }

    @Override
    public final void setResultCallback(ResultCallback<R> callback) {
        synchronized (lock) {
            this.callback = callback;
            if (!isReady()) {
                return;
            }
        }
        // Already ready: deliver here, since setResult has passed and will not read the callback
        // again.
        deliver(callback);
    }

    @SuppressWarnings("unchecked")
    final void fail(Status status) {
        setResult((R) createFailedResult(status));
    }

    private R get() {
        synchronized (lock) {
            return result;
        }
    }

    private void deliver(final ResultCallback<R> callback) {
        // Posting means the callback never runs inside setResult, even when the result arrives on
        // the looper's own thread.
        new Handler(looper).post(new Runnable() {
            @Override
            public void run() {
                callback.onResult(get());
            }
        });
    }
}
