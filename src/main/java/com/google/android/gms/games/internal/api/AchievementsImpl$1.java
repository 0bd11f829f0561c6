package com.google.android.gms.games.internal.api;

import android.os.RemoteException;

import com.google.android.gms.games.internal.GamesClientImpl;

class AchievementsImpl$1 extends AchievementsImpl.LoadImpl {
    boolean val$forceReload;

    /**
     * Only forceReload is forwarded, and this call object is passed as the first argument.
     */
    @Override
    public void a(GamesClientImpl mgr) throws RemoteException {
        mgr.c(this, this.val$forceReload);
    }
}
