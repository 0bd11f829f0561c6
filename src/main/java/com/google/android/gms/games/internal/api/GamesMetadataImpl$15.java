package com.google.android.gms.games.internal.api;

import android.os.RemoteException;

import com.google.android.gms.games.internal.GamesClientImpl;

class GamesMetadataImpl$15 extends GamesMetadataImpl.LoadExtendedGamesImpl {
    String val$playerId;
    int val$maxResults;
    boolean val$includeHidden;
    boolean val$forceReload;

    /**
     * The flags here are true, false, forceReload, then includeHidden. GamesMetadataImpl$16 uses
     * true, true, false with includeHidden.
     */
    @Override
    protected void a(GamesClientImpl mgr) throws RemoteException {
        mgr.a(this, this.val$playerId, this.val$maxResults, true, false, this.val$forceReload, this.val$includeHidden);
    }
}
