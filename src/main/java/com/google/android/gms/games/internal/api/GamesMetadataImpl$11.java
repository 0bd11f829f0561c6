package com.google.android.gms.games.internal.api;

import android.os.RemoteException;

import com.google.android.gms.games.internal.GamesClientImpl;

class GamesMetadataImpl$11 extends GamesMetadataImpl.LoadExtendedGamesImpl {
    int val$maxResults;
    boolean val$forceReload;
    String val$playerId;

    /**
     * The first flag is false and forceReload follows it. GamesMetadataImpl$12 instead fixes this
     * pair as true, false.
     */
    @Override
    protected void a(GamesClientImpl mgr) throws RemoteException {
        mgr.c(this, this.val$playerId, this.val$maxResults, false, this.val$forceReload);
    }
}
