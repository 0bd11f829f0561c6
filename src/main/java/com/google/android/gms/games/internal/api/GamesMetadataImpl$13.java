package com.google.android.gms.games.internal.api;

import android.os.RemoteException;

import com.google.android.gms.games.internal.GamesClientImpl;

class GamesMetadataImpl$13 extends GamesMetadataImpl.LoadExtendedGamesImpl {
    int val$maxResults;
    boolean val$forceReload;
    String val$playerId;

    /**
     * The first flag is false with forceReload after it. GamesMetadataImpl$14 fixes this pair as
     * true, false.
     */
    @Override
    protected void a(GamesClientImpl mgr) throws RemoteException {
        mgr.d(this, this.val$playerId, this.val$maxResults, false, this.val$forceReload);
    }
}
