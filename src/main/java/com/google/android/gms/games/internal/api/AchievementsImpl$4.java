package com.google.android.gms.games.internal.api;

import android.os.RemoteException;

import com.google.android.gms.games.internal.GamesClientImpl;

class AchievementsImpl$4 extends AchievementsImpl.UpdateImpl {
    String val$achievementId;

    /**
     * Same arguments as AchievementsImpl$5, with null in place of this call object.
     */
    @Override
    public void a(GamesClientImpl mgr) throws RemoteException {
        // no result callback is passed
        mgr.b(null, this.val$achievementId);
    }
}
