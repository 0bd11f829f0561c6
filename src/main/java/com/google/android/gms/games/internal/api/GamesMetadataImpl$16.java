package com.google.android.gms.games.internal.api;

import android.os.RemoteException;

import com.google.android.gms.games.internal.GamesClientImpl;

class GamesMetadataImpl$16 extends GamesMetadataImpl.LoadExtendedGamesImpl {
    String val$playerId;
    int val$maxResults;
    boolean val$includeHidden;

    /**
     * The flags are fixed as true, true, false, and only includeHidden comes from a field.
     * GamesMetadataImpl$15 passes forceReload as the third flag.
     */
    @Override
    protected void a(GamesClientImpl mgr) throws RemoteException {
        mgr.a(this, this.val$playerId, this.val$maxResults, true, true, false, this.val$includeHidden);
    }
}
