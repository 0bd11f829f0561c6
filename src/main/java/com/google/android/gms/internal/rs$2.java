package com.google.android.gms.internal;

import android.os.RemoteException;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.people.People;

class rs$2 extends People.b {
    boolean val$aFE;

    @Override
    protected void a(rb client) throws RemoteException {
        client.T(this.val$aFE);
        // Runs only if T() returns without throwing, and then sets Status.TO at once.
        setResult(Status.TO);
    }
}
