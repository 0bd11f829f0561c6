/*
 * Usage reporting client built on the i base class. bO and bP name the service action and the
 * interface, q turns the bound binder into a wp through wp.a.en, and a(q, i.d) asks the broker for
 * the service. Each public call fetches the service with ji() and passes an anonymous Callbacks
 * subclass that overrides only the method the service answers that call with, then completes the
 * pending result with call.f. Registering a listener also wraps the user listener in a wo.a
 * binder, so that a change reported by the service is handed to the e holder instead of the
 * listener itself.
 */
package com.google.android.gms.internal;

import android.content.Context;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Looper;
import android.os.RemoteException;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.e;
import com.google.android.gms.common.internal.i;
import com.google.android.gms.common.internal.q;
import com.google.android.gms.usagereporting.UsageReportingApi;
import com.google.android.gms.usagereporting.UsageReportingOptInOptions;

/**
 * The usage reporting client: binds the usage reporting service (wp) and completes each call from
 * the service's answer to the wn callbacks it passes.
 */
public class ws extends i<wp> {
    public ws(Context context, Looper looper, GoogleApiClient.ConnectionCallbacks callbacks,
            GoogleApiClient.OnConnectionFailedListener listener) {
        super(context, looper, callbacks, listener);
    }

    @Override
    protected String bO() {
        return "com.google.android.gms.usagereporting.service.START";
    }

    @Override
    protected String bP() {
        return "com.google.android.gms.usagereporting.internal.IUsageReportingService";
    }

    @Override
    protected wp q(IBinder binder) {
        return wp.a.en(binder);
    }

    @Override
    protected void a(q broker, i.d callbacks) throws RemoteException {
        // Sends the broker the caller's package name and an empty Bundle, along with the callbacks
        // the base class uses to learn the outcome of the connection.
        broker.i(callbacks, 6776000, getContext().getPackageName(), new Bundle());
    }

    /** Callbacks that ignore what the call at hand does not wait for. */
    private static class Callbacks extends wn.a {
        @Override
        public void a(Status status, UsageReportingOptInOptions options) {
        }

        @Override
        public void bS(Status status) {
        }

        @Override
        public void bT(Status status) {
        }

        @Override
        public void bU(Status status) {
        }
    }

    /** Reads the choice; the call gets a wq. */
    public void s(final com.google.android.gms.common.api.a.b<UsageReportingApi.OptInOptionsResult> call)
            throws RemoteException {
        // The result arrives only through the callback. If ji().a throws, the RemoteException
        // reaches the caller and call is never completed here.
        ji().a(new Callbacks() {
            @Override
            public void a(Status status, UsageReportingOptInOptions options) {
                // Wraps the service's status and options in a wq as the pending result.
                call.f(new wq(status, options));
            }
        });
    }

    /** Sets the choice; the call gets the service's status. */
    public void a(UsageReportingOptInOptions options, final com.google.android.gms.common.api.a.b<Status> call)
            throws RemoteException {
        // The service answers a write through bS, so only bS completes call; every other callback
        // stays a no-op.
        ji().a(options, new Callbacks() {
            @Override
            public void bS(Status status) {
                call.f(status);
            }
        });
    }

    /**
     * Registers the listener, told on the client's looper when the choice changes (none for
     * null); the call gets the service's status.
     */
    public void a(final e<UsageReportingApi.OptInOptionsChangedListener> listener,
            final com.google.android.gms.common.api.a.b<Status> call) throws RemoteException {
        // The wo.a is a local Binder that the service calls across processes. On a change it
        // passes an e.b to listener.a, whose g then calls the user's listener, so the e holder
        // decides when that call runs. iu does nothing here.
        ji().a(listener == null ? null : new wo.a() {
            @Override
            public void onOptInOptionsChanged() {
                listener.a(new e.b<UsageReportingApi.OptInOptionsChangedListener>() {
                    @Override
                    public void g(UsageReportingApi.OptInOptionsChangedListener changed) {
                        changed.onOptInOptionsChanged();
                    }

                    @Override
                    public void iu() {
                    }
                });
            }
        }, new Callbacks() {
            // Registration completes through bT, which keeps it apart from the write above, which
            // uses bS.
            @Override
            public void bT(Status status) {
                call.f(status);
            }
        });
    }
}
