package com.google.android.gms.internal;

import android.os.RemoteException;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.lockbox.Lockbox;

/**
 * Registers the opt-in listener. A null listener only removes the current one.
 */
class LockboxApiImpl$3 extends Lockbox.a {
    com.google.android.gms.common.api.e listener;

    protected void doExecute(LockboxClient client) throws RemoteException {
        client.registerOptInListener(listener);
        // The client only logs a failed service registration, so this result is still set in that
        // case.
        setResult(Status.TO);
    }

    @Override
    protected void a(Api.a apiClient) throws RemoteException {
        doExecute((LockboxClient) apiClient);
    }

    public Status createStatus(Status status) {
        return status;
    }

    @Override
    public Result createFailedResult(Status status) {
        return createStatus(status);
    }
}
