package com.google.android.gms.games.internal.api;

import android.os.RemoteException;

import com.google.android.gms.games.internal.GamesClientImpl;

class GamesMetadataImpl$7 extends GamesMetadataImpl.LoadExtendedGamesImpl {
    int val$maxResults;
    String val$playerId;

    /**
     * Same shape as GamesMetadataImpl$5, with a player id in place of null.
     */
    @Override
    protected void a(GamesClientImpl mgr) throws RemoteException {
        mgr.b(this, this.val$playerId, this.val$maxResults, true, false);
    }
}
