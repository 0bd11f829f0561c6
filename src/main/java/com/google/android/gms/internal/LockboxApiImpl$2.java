package com.google.android.gms.internal;

import android.accounts.Account;
import android.os.RemoteException;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.lockbox.Lockbox;
import com.google.android.gms.lockbox.LockboxOptInOptions;

/**
 * Opts an account in. account must be non-null. options may be null, and it then reaches the
 * service as a 0 presence flag.
 */
class LockboxApiImpl$2 extends Lockbox.a {
    Account account;
    LockboxOptInOptions options;

    protected void doExecute(LockboxClient client) throws RemoteException {
        // If this throws, setResult below is not reached.
        client.optInAccount(account.name, options);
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
