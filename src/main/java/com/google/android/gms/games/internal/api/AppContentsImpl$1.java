package com.google.android.gms.games.internal.api;

import android.os.RemoteException;

import com.google.android.gms.games.internal.GamesClientImpl;

class AppContentsImpl$1 extends AppContentsImpl.LoadsImpl {
    boolean val$forceReload;
    int val$contentType;
    String val$accountName;
    String[] val$contentIds;

    /**
     * Arguments go in the order content type, account name, content ids, then forceReload, which
     * differs from the field declaration order.
     */
    @Override
    protected void a(GamesClientImpl mgr) throws RemoteException {
        mgr.a(this, this.val$contentType, this.val$accountName, this.val$contentIds, this.val$forceReload);
    }
}
