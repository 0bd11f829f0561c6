package com.google.android.gms.games.internal.api;

import android.os.RemoteException;

import com.google.android.gms.games.internal.GamesClientImpl;

class GamesMetadataImpl$1 extends GamesMetadataImpl.LoadGamesImpl {
    /**
     * This call object is the only argument passed.
     */
    @Override
    protected void a(GamesClientImpl mgr) throws RemoteException {
        mgr.h(this);
    }
}
