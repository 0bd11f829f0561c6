package com.google.android.gms.games.internal.api;

import android.os.RemoteException;

import com.google.android.gms.games.internal.GamesClientImpl;

class GamesMetadataImpl$12 extends GamesMetadataImpl.LoadExtendedGamesImpl {
    int val$maxResults;
    String val$playerId;

    /**
     * The flag pair is fixed at true, false, where GamesMetadataImpl$11 passes false and
     * forceReload.
     */
    @Override
    protected void a(GamesClientImpl mgr) throws RemoteException {
        mgr.c(this, this.val$playerId, this.val$maxResults, true, false);
    }
}
