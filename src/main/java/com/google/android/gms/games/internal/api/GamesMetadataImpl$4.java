package com.google.android.gms.games.internal.api;

import android.os.RemoteException;

import com.google.android.gms.games.internal.GamesClientImpl;

class GamesMetadataImpl$4 extends GamesMetadataImpl.LoadExtendedGamesImpl {
    int val$maxResults;
    boolean val$forceReload;

    /**
     * Null stands in the player id position, and the flags are false, then forceReload. Compare
     * GamesMetadataImpl$6.
     */
    @Override
    protected void a(GamesClientImpl mgr) throws RemoteException {
        mgr.b(this, null, this.val$maxResults, false, this.val$forceReload);
    }
}
