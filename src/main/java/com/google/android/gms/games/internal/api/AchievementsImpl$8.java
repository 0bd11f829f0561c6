package com.google.android.gms.games.internal.api;

import android.os.RemoteException;

import com.google.android.gms.games.internal.GamesClientImpl;

class AchievementsImpl$8 extends AchievementsImpl.UpdateImpl {
    String val$achievementId;
    int val$steps;

    /**
     * Same arguments as AchievementsImpl$9, with null in place of this call object. Steps goes
     * through unchecked.
     */
    @Override
    public void a(GamesClientImpl mgr) throws RemoteException {
        // no result callback is passed
        mgr.b(null, this.val$achievementId, this.val$steps);
    }
}
