/*
 * Nests the parts every API call is made of. b is the completion side, which a client calls with
 * the service's answer. a_2 is the call itself: a pending result that GoogleApiClient queues and
 * then runs against a client. The private constructor keeps a as a namespace only.
 */
package com.google.android.gms.common.api;

import android.os.RemoteException;

/** Holds the base of API calls and the holder that a client completes. */
public class a {
    private a() {
    }

    /** Receives the one result of a call; the client calls f when the service answers. */
    public interface b<R> {
        void f(R result);
    }

    /**
     * An API call: GoogleApiClient runs it against its connected client of type A (found by the
     * key, or by the type when the key is null), and the client completes it through f. A call that
     * cannot run completes with createFailedResult.
     */
    public abstract static class a_2<R extends Result, A extends Api.a> extends AbstractPendingResult<R> implements b<R> {
        private final Api.c<A> key;

        protected a_2(Api.c<A> key, GoogleApiClient client) {
            // The result is delivered on the GoogleApiClient's looper, or on the main looper when
            // no client is given.
            super(client != null ? client.getLooper() : null);
            this.key = key;
        }

        /** Sends the call to the service through the client. */
        protected abstract void a(A client) throws RemoteException;

        final Api.c<A> getClientKey() {
            return key;
        }

        /** Runs the call; a failed remote call completes it with {@link Status#TQ}. */
        final void run(A client) {
            // Both exceptions become code 8, so a call that cannot reach its service still
            // completes and its waiters wake.
            try {
                a(client);
            } catch (RemoteException e) {
                fail(Status.TQ);
            } catch (IllegalStateException e) {
                fail(Status.TQ);
            }
        }

        @Override
        public void f(R result) {
            setResult(result);
        }
    }
}
