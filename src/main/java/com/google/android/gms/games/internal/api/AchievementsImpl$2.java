package com.google.android.gms.games.internal.api;

import android.os.RemoteException;

import com.google.android.gms.games.internal.GamesClientImpl;

class AchievementsImpl$2 extends AchievementsImpl.UpdateImpl {
    String val$achievementId;

    /**
     * Same arguments as AchievementsImpl$3, but null takes the place of this call object.
     */
    @Override
    public void a(GamesClientImpl mgr) throws RemoteException {
        // no result callback is passed
        mgr.a(null, this.val$achievementId);
    }
}
