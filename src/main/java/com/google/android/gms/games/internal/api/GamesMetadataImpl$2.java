package com.google.android.gms.games.internal.api;

import android.os.RemoteException;

import com.google.android.gms.games.internal.GamesClientImpl;

class GamesMetadataImpl$2 extends GamesMetadataImpl.LoadExtendedGamesImpl {
    String val$gameId;

    /**
     * Only the game id is forwarded, along with this call object.
     */
    @Override
    protected void a(GamesClientImpl mgr) throws RemoteException {
        mgr.j(this, this.val$gameId);
    }
}
