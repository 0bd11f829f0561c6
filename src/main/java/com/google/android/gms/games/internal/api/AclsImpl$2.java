package com.google.android.gms.games.internal.api;

import android.os.RemoteException;

import com.google.android.gms.games.internal.GamesClientImpl;

class AclsImpl$2 extends AclsImpl.LoadNotifyAclImpl {
    /**
     * This call object is the only argument passed.
     */
    @Override
    protected void a(GamesClientImpl mgr) throws RemoteException {
        mgr.j(this);
    }
}
