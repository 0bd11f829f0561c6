package com.google.android.gms.internal;

import android.os.RemoteException;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.lockbox.Lockbox;
import com.google.android.gms.lockbox.LockboxApi;

/**
 * Fetches the signed-in status and takes no inputs. On failure the result holds the given Status
 * and a null signed-in status.
 */
class LockboxApiImpl$5 extends Lockbox.a {
    protected void doExecute(LockboxClient client) throws RemoteException {
        setResult(new LockboxApiImpl.SignedInStatusResultImpl(Status.TO, client.getSignedInStatus()));
    }

    @Override
    protected void a(Api.a apiClient) throws RemoteException {
        doExecute((LockboxClient) apiClient);
    }

    public LockboxApi.SignedInStatusResult createSignedInStatusResult(Status status) {
        return new LockboxApiImpl.SignedInStatusResultImpl(status, null);
    }

    @Override
    public Result createFailedResult(Status status) {
        return createSignedInStatusResult(status);
    }
}
