package com.google.android.gms.internal;

import android.os.RemoteException;

import com.google.android.gms.people.People;

class rs$4 extends People.b {
    String val$aFF;
    boolean val$aFG;
    String[] val$aFH;

    @Override
    protected void a(rb client) throws RemoteException {
        // Unlike its siblings, this sets no result here and passes itself to the client instead.
        client.a(this, this.val$aFF, this.val$aFG, this.val$aFH);
    }
}
