package com.google.android.gms.games.internal.api;

import android.os.RemoteException;

import com.google.android.gms.games.internal.GamesClientImpl;

class GamesMetadataImpl$10 extends GamesMetadataImpl.LoadExtendedGamesImpl {
    String val$playerId;
    int val$maxResults;
    boolean val$includeHidden;

    /**
     * The flags are fixed as false, true, false. Compare GamesMetadataImpl$9, which passes false,
     * false, forceReload in those positions.
     */
    @Override
    protected void a(GamesClientImpl mgr) throws RemoteException {
        mgr.a(this, this.val$playerId, this.val$maxResults, false, true, false, this.val$includeHidden);
    }
}
