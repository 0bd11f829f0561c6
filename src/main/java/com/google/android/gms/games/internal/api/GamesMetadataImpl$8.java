package com.google.android.gms.games.internal.api;

import android.os.RemoteException;

import com.google.android.gms.games.internal.GamesClientImpl;

class GamesMetadataImpl$8 extends GamesMetadataImpl.LoadExtendedGamesImpl {
    int val$maxResults;
    int val$pageSize;
    boolean val$includeHidden;
    boolean val$forceReload;

    /**
     * Arguments follow the field declaration order: maxResults, pageSize, includeHidden,
     * forceReload. No player id is passed.
     */
    @Override
    protected void a(GamesClientImpl mgr) throws RemoteException {
        mgr.a(this, this.val$maxResults, this.val$pageSize, this.val$includeHidden, this.val$forceReload);
    }
}
