package com.google.android.gms.games.internal.api;

import android.os.RemoteException;

import com.google.android.gms.games.internal.GamesClientImpl;

class GamesMetadataImpl$3 extends GamesMetadataImpl.LoadGameInstancesImpl {
    String val$gameId;

    /**
     * Only the game id is forwarded, with this call object first.
     */
    @Override
    protected void a(GamesClientImpl mgr) throws RemoteException {
        mgr.k(this, this.val$gameId);
    }
}
