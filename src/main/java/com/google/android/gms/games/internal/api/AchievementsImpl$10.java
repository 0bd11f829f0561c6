package com.google.android.gms.games.internal.api;

import android.os.RemoteException;

import com.google.android.gms.games.internal.GamesClientImpl;

class AchievementsImpl$10 extends AchievementsImpl.LoadImpl {
    boolean val$forceReload;
    String val$playerId;
    String val$gameId;

    @Override
    public void a(GamesClientImpl mgr) throws RemoteException {
        // Argument order is player id, game id, then forceReload, which differs from the field
        // declaration order.
        mgr.b(this, this.val$playerId, this.val$gameId, this.val$forceReload);
    }
}
