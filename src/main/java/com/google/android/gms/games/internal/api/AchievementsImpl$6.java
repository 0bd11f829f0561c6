package com.google.android.gms.games.internal.api;

import android.os.RemoteException;

import com.google.android.gms.games.internal.GamesClientImpl;

class AchievementsImpl$6 extends AchievementsImpl.UpdateImpl {
    String val$achievementId;
    int val$steps;

    /**
     * Same arguments as AchievementsImpl$7 but with null first. Steps is forwarded unchecked, so
     * zero or negative values pass through as they are.
     */
    @Override
    public void a(GamesClientImpl mgr) throws RemoteException {
        // no result callback is passed
        mgr.a(null, this.val$achievementId, this.val$steps);
    }
}
