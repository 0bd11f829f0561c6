/*
 * Implements hd with two callback lists guarded by the object's lock. Settling and adding
 * callbacks may come from any thread. Whichever settle comes first wins, and each callback runs at
 * most once: at settlement if it was added while pending, or at once if added after.
 */
package com.google.android.gms.internal;

import java.util.ArrayList;
import java.util.List;

/** The plain {@link hd}: settles once, and runs each callback once. */
public class he<T> implements hd<T> {
    private final List<hd.d<T>> resolvedCallbacks = new ArrayList<hd.d<T>>();
    private final List<hd.a> rejectedCallbacks = new ArrayList<hd.a>();
    private int status = PENDING;
    private T value;

    @Override
    public synchronized int getStatus() {
        return status;
    }

    @Override
    public void c(T value) {
        List<hd.d<T>> callbacks;
        // The lists are copied and cleared under the lock, and the callbacks run outside it, so
        // other threads are not held up while they run. A second resolve or reject finds the
        // status already set and returns.
        synchronized (this) {
            if (status != PENDING) {
                return;
            }
            this.value = value;
            status = RESOLVED;
            callbacks = new ArrayList<hd.d<T>>(resolvedCallbacks);
            resolvedCallbacks.clear();
            rejectedCallbacks.clear();
        }
        for (hd.d<T> callback : callbacks) {
            callback.a(value);
        }
    }

    @Override
    public void reject() {
        List<hd.a> callbacks;
        synchronized (this) {
            if (status != PENDING) {
                return;
            }
            // Clearing both lists drops the resolve callbacks too, so none of them can ever run
            // after a rejection.
            status = REJECTED;
            callbacks = new ArrayList<hd.a>(rejectedCallbacks);
            resolvedCallbacks.clear();
            rejectedCallbacks.clear();
        }
        for (hd.a callback : callbacks) {
            callback.run();
        }
    }

    @Override
    public void a(hd.d<T> onResolved, hd.a onRejected) {
        int settled;
        synchronized (this) {
            settled = status;
            if (settled == PENDING) {
                resolvedCallbacks.add(onResolved);
                rejectedCallbacks.add(onRejected);
                return;
            }
        }
        // value is read outside the lock. It was written before status, under the same lock that
        // was just taken, and it does not change once resolved.
        if (settled == RESOLVED) {
            onResolved.a(value);
        } else {
            onRejected.run();
        }
    }
}
