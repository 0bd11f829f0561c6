package com.google.android.gms.games.internal.api;

import android.os.RemoteException;

import com.google.android.gms.games.internal.GamesClientImpl;

class GamesMetadataImpl$14 extends GamesMetadataImpl.LoadExtendedGamesImpl {
    int val$maxResults;
    String val$playerId;

    /**
     * The flag pair is fixed at true, false, where GamesMetadataImpl$13 passes false and
     * forceReload.
     */
    @Override
    protected void a(GamesClientImpl mgr) throws RemoteException {
        mgr.d(this, this.val$playerId, this.val$maxResults, true, false);
    }
}
