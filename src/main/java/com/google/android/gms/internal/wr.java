/*
 * Implements the usage reporting calls on top of GoogleApiClient, each method building a
 * UsageReporting.a call object and handing it to the client. The client later runs the call's
 * a(Api.a), which casts the client to ws and invokes a service method, passing the call itself to
 * receive the answer. createFailedResult supplies the result when a call fails. For reads that
 * result is a wq holding the status and null options; for writes and listener registration it is
 * the status itself.
 */
package com.google.android.gms.internal;

import android.os.RemoteException;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.usagereporting.UsageReporting;
import com.google.android.gms.usagereporting.UsageReportingApi;
import com.google.android.gms.usagereporting.UsageReportingOptInOptions;

public class wr implements UsageReportingApi {
    @Override
    public PendingResult<UsageReportingApi.OptInOptionsResult> getOptInOptions(final GoogleApiClient googleApiClient) {
        return googleApiClient.a(new UsageReporting.a(googleApiClient) {
            @Override
            protected void a(Api.a apiClient) throws RemoteException {
                a((ws) apiClient);
            }

            protected void a(ws usageReportingService) throws RemoteException {
                usageReportingService.s(this);
            }

            public UsageReportingApi.OptInOptionsResult bV(Status status) {
                // Options are null in this failure result, so only its status carries information.
                return new wq(status, null);
            }

            @Override
            public Result createFailedResult(Status status) {
                return bV(status);
            }
        });
    }

    @Override
    public PendingResult<Status> setOptInOptions(final GoogleApiClient googleApiClient, final UsageReportingOptInOptions optInOptions) {
        // Unlike the other two methods, this one is submitted through googleApiClient.b instead of
        // googleApiClient.a.
        return googleApiClient.b(new UsageReporting.a(googleApiClient) {
            @Override
            protected void a(Api.a apiClient) throws RemoteException {
                a((ws) apiClient);
            }

            protected void a(ws usageReportingService) throws RemoteException {
                usageReportingService.a(optInOptions, this);
            }

            @Override
            public Result createFailedResult(Status status) {
                return e(status);
            }

            public Status e(Status status) {
                return status;
            }
        });
    }

    @Override
    public PendingResult<Status> registerOptInOptionsChangedListener(GoogleApiClient googleApiClient,
            UsageReportingApi.OptInOptionsChangedListener listener) {
        // The fields are filled after construction and before the call is given to
        // googleApiClient.a, so they are in place when the call is handed over.
        RegisterOptInOptionsChangedListenerCall call = new RegisterOptInOptionsChangedListenerCall();
        call.googleApiClient = googleApiClient;
        call.listener = listener;
        return googleApiClient.a(call);
    }

    static class RegisterOptInOptionsChangedListenerCall extends UsageReporting.a {
        GoogleApiClient googleApiClient;
        UsageReportingApi.OptInOptionsChangedListener listener;

        @Override
        protected void a(Api.a apiClient) throws RemoteException {
            a((ws) apiClient);
        }

        protected void a(ws usageReportingService) throws RemoteException {
            // A null listener is passed on as null and does not go through googleApiClient.h.
            usageReportingService.a(this.listener != null ? this.googleApiClient.h(this.listener) : null, this);
        }

        @Override
        public Result createFailedResult(Status status) {
            return e(status);
        }

        /**
         * The failure result is the status itself, since Status is the result type here.
         */
        public Status e(Status status) {
            return status;
        }

        protected RegisterOptInOptionsChangedListenerCall() {
            // Passes null to the superclass constructor; the client used for h is kept in the
            // googleApiClient field instead.
            super(null);
        }
    }
}
