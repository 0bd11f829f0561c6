package com.google.android.gms.internal;

import android.accounts.Account;
import android.os.RemoteException;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.lockbox.Lockbox;
import com.google.android.gms.lockbox.LockboxApi;

/**
 * Fetches the opt-in status for one account. account must be set before execution, since a null
 * account throws NullPointerException when its name is read.
 */
class LockboxApiImpl$1 extends Lockbox.a {
    Account account;

    protected void doExecute(LockboxClient client) throws RemoteException {
        setResult(new LockboxApiImpl.OptInStatusResultImpl(Status.TO, client.getOptInStatus(account.name)));
    }

    @Override
    protected void a(Api.a apiClient) throws RemoteException {
        doExecute((LockboxClient) apiClient);
    }

    public LockboxApi.OptInStatusResult createOptInStatusResult(Status status) {
        return new LockboxApiImpl.OptInStatusResultImpl(status, null);
    }

    /**
     * On failure the result carries the given Status and a null opt-in status.
     */
    @Override
    public Result createFailedResult(Status status) {
        return createOptInStatusResult(status);
    }
}
