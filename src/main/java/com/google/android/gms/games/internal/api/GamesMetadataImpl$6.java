package com.google.android.gms.games.internal.api;

import android.os.RemoteException;

import com.google.android.gms.games.internal.GamesClientImpl;

class GamesMetadataImpl$6 extends GamesMetadataImpl.LoadExtendedGamesImpl {
    int val$maxResults;
    boolean val$forceReload;
    String val$playerId;

    /**
     * Same shape as GamesMetadataImpl$4, but with a player id instead of null.
     */
    @Override
    protected void a(GamesClientImpl mgr) throws RemoteException {
        mgr.b(this, this.val$playerId, this.val$maxResults, false, this.val$forceReload);
    }
}
