package com.google.android.gms.internal;

import android.accounts.Account;
import android.os.RemoteException;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.lockbox.Lockbox;

/**
 * Sets the account secret. A null account is allowed here and sends a null account name.
 */
class LockboxApiImpl$4 extends Lockbox.a {
    Account account;
    String accountSecret;

    protected void doExecute(LockboxClient client) throws RemoteException {
        client.setAccountSecret(this.account != null ? this.account.name : null, this.accountSecret);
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
