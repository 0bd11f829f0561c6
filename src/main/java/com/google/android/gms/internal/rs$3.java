package com.google.android.gms.internal;

import android.os.RemoteException;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.people.People;

class rs$3 extends People.a {
protected void a(Api.a client) throws RemoteException {
    a((rb)client);
}

protected void a(rb client) throws RemoteException {
    boolean syncToContactsEnabled = client.isSyncToContactsEnabled();
    // The flag is read from the client synchronously and wrapped with Status.TO.
    setResult(new People.BooleanResult(Status.TO, syncToContactsEnabled));
}

/**
 * On failure the flag is false, so callers must check the status to tell disabled from failed.
 */
protected People.BooleanResult bb(final Status status) {
    return new People.BooleanResult(status, false);
}

protected Result createFailedResult(Status status) {
    return bb(status);
}
}
