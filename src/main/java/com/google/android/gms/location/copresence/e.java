/*
 * Implements the copresence calls by wrapping each one in a call object keyed by
 * Copresence.CLIENT_KEY and handing it to the GoogleApiClient. When the client runs a call, it
 * invokes a(oq) with the connected oq, which forwards the request to qd() with the call itself as
 * the callback. createFailedResult supplies the result of a failed call, holding only its Status.
 */
package com.google.android.gms.location.copresence;

import android.os.RemoteException;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.internal.BatchCallback;
import com.google.android.gms.internal.BatchParcelable;
import com.google.android.gms.internal.oq;

/** The copresence API: sends batches and reads and writes the settings through the client's oq. */
public class e implements CopresenceSettingsApi {
    /** Sends the batch's operations to the copresence service. */
    public PendingResult<Status> batch(GoogleApiClient client, Copresence.Batch batch) {
        // The Batch must be the BatchParcelable that BatchBuilder.build returns; any other Batch
        // throws ClassCastException here.
        BatchCallback call = new BatchCallback();
        call.batch = (BatchParcelable) batch;
        // batch and updateSettings go through client.b, while the read-only queries below go
        // through client.a.
        return client.b(call);
    }

    @Override
    public PendingResult<CopresenceSettingsApi.f> updateSettings(GoogleApiClient client,
            final com.google.android.gms.location.copresence.f settings) {
        return client.b(new Call<CopresenceSettingsApi.f>() {
            @Override
            protected void a(oq client) throws RemoteException {
                // Passes this call as the callback the service completes, followed by the settings
                // exactly as given.
                client.qd().updateSettings(this, settings);
            }

            @Override
            protected Result createFailedResult(Status status) {
                // A failed update completes with a result whose pM() is null.
                return CopresenceSettingsApi.createSettingsErrorResult(status);
            }
        });
    }

    @Override
    public PendingResult<AclResult> queryAcl(GoogleApiClient client, final String aclName) {
        return client.a(new Call<AclResult>() {
            @Override
            protected void a(oq client) throws RemoteException {
                client.qd().queryAcl(this, aclName);
            }

            @Override
            protected Result createFailedResult(Status status) {
                // A failed ACL query completes with a null acl.
                return CopresenceSettingsApi.createAclErrorResult(status);
            }
        });
    }

    @Override
    public PendingResult<OptInResult> queryOptIn(GoogleApiClient client) {
        return client.a(new Call<OptInResult>() {
            @Override
            protected void a(oq client) throws RemoteException {
                client.qd().queryOptIn(this);
            }

            @Override
            protected Result createFailedResult(Status status) {
                // A failed query reports isOptedIn as false.
                return CopresenceSettingsApi.createErrorOptInResult(status);
            }
        });
    }

    @Override
    public PendingResult<OptInResult> queryOptInForAccount(GoogleApiClient client, final String account) {
        return client.a(new Call<OptInResult>() {
            @Override
            protected void a(oq client) throws RemoteException {
                client.qd().queryOptInForAccount(this, account);
            }

            @Override
            protected Result createFailedResult(Status status) {
                return CopresenceSettingsApi.createErrorOptInResult(status);
            }
        });
    }

    /**
     * The base of the calls above: it binds each to Copresence.CLIENT_KEY so the client hands it
     * the oq connection; the second super argument is always null.
     */
    private abstract static class Call<R extends Result> extends com.google.android.gms.common.api.a.a_2<R, oq> {
        Call() {
            super(Copresence.CLIENT_KEY, null);
        }
    }

    /** A copresence call whose result is its Status. */
    public abstract static class a extends com.google.android.gms.common.api.a.a_2<Status, oq> {
        public a() {
            super(Copresence.CLIENT_KEY, null);
        }

        @Override
        protected Result createFailedResult(Status status) {
            // A failed call completes with its Status as the result itself.
            return status;
        }
    }
}
