package com.google.android.gms.games.internal.api;

import android.os.RemoteException;

import com.google.android.gms.games.internal.GamesClientImpl;

class GamesMetadataImpl$5 extends GamesMetadataImpl.LoadExtendedGamesImpl {
    int val$maxResults;

    /**
     * Null stands in the player id position, with the flags fixed at true, false.
     * GamesMetadataImpl$7 passes a player id instead.
     */
    @Override
    protected void a(GamesClientImpl mgr) throws RemoteException {
        mgr.b(this, null, this.val$maxResults, true, false);
    }
}
