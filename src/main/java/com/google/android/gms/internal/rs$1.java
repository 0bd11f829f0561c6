package com.google.android.gms.internal;

import android.net.Uri;
import android.os.RemoteException;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.people.People;

class rs$1 extends People.b {
    Uri val$aFC;

    @Override
    protected void a(rb client) throws RemoteException {
        client.k(this.val$aFC);
        // Runs only if k() returns without throwing, and then sets Status.TO at once.
        setResult(Status.TO);
    }
}
