package com.google.android.gms.games.internal.api;

import android.os.RemoteException;

import com.google.android.gms.games.internal.GamesClientImpl;

class GamesMetadataImpl$18 extends GamesMetadataImpl.LoadExtendedGamesImpl {
    int val$maxResults;
    String val$searchQuery;

    /**
     * Same as GamesMetadataImpl$17, but with the flags fixed at true, false.
     */
    @Override
    protected void a(GamesClientImpl mgr) throws RemoteException {
        mgr.e(this, this.val$searchQuery, this.val$maxResults, true, false);
    }
}
