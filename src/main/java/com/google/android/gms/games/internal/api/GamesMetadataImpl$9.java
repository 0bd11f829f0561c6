package com.google.android.gms.games.internal.api;

import android.os.RemoteException;

import com.google.android.gms.games.internal.GamesClientImpl;

class GamesMetadataImpl$9 extends GamesMetadataImpl.LoadExtendedGamesImpl {
    String val$playerId;
    int val$maxResults;
    boolean val$includeHidden;
    boolean val$forceReload;

    /**
     * The flags are false, false, forceReload, then includeHidden. GamesMetadataImpl$15 differs
     * only in having true as the first flag.
     */
    @Override
    protected void a(GamesClientImpl mgr) throws RemoteException {
        mgr.a(this, this.val$playerId, this.val$maxResults, false, false, this.val$forceReload, this.val$includeHidden);
    }
}
