package com.google.android.gms.games.internal.api;

import android.os.RemoteException;

import com.google.android.gms.games.internal.GamesClientImpl;

class AclsImpl$3 extends AclsImpl.UpdateNotifyAclImpl {
    String val$acl;

    /**
     * The ACL string is forwarded as given, with no null or empty check here.
     */
    @Override
    protected void a(GamesClientImpl mgr) throws RemoteException {
        mgr.o(this, this.val$acl);
    }
}
