/*
 * Declares a promise that settles once, implemented by he. Callbacks get either the value or a
 * bare rejection signal. b and c are no-op callbacks for callers that care about only one outcome.
 */
package com.google.android.gms.internal;

/**
 * A value to come: pending (0), resolved with a value (1) or rejected (-1). Callbacks added before
 * it settles run when it does; those added later run at once.
 */
public interface hd<T> {
    /**
     * getStatus returns one of these three. he never moves away from RESOLVED or REJECTED once it
     * gets there.
     */
    int PENDING = 0;
    int RESOLVED = 1;
    int REJECTED = -1;

    int getStatus();

    /** Resolves with the value, if still pending. */
    void c(T value);

    /** Rejects, if still pending. */
    void reject();

    /** Adds what is run on resolution and on rejection. */
    void a(d<T> onResolved, a onRejected);

    /** Run on rejection. */
    interface a {
        void run();
    }

    /** Does nothing on rejection. */
    class b implements a {
        @Override
        public void run() {
        }
    }

    /** Does nothing with the value. */
    class c<T> implements d<T> {
        @Override
        public void a(T value) {
        }
    }

    /** Given the value on resolution. */
    interface d<T> {
        void a(T value);
    }
}
