package com.google.android.gms.games.internal.api;

import android.os.RemoteException;

import com.google.android.gms.games.internal.GamesClientImpl;

class GamesMetadataImpl$19 extends GamesMetadataImpl.LoadGameSearchSuggestionsImpl {
    String val$searchQuery;

    /**
     * Only the search query is forwarded, with no null or empty check.
     */
    @Override
    protected void a(GamesClientImpl mgr) throws RemoteException {
        mgr.l(this, this.val$searchQuery);
    }
}
