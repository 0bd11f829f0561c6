package com.google.android.gms.games.internal.api;

import android.os.RemoteException;

import com.google.android.gms.games.internal.GamesClientImpl;

class GamesMetadataImpl$17 extends GamesMetadataImpl.LoadExtendedGamesImpl {
    int val$maxResults;
    String val$searchQuery;
    boolean val$forceReload;

    /**
     * The search query sits where other calls pass a player id. The flags are false, then
     * forceReload.
     */
    @Override
    protected void a(GamesClientImpl mgr) throws RemoteException {
        mgr.e(this, this.val$searchQuery, this.val$maxResults, false, this.val$forceReload);
    }
}
