package com.google.android.gms.games.internal.api;

import android.os.RemoteException;

import com.google.android.gms.games.internal.GamesClientImpl;

class AchievementsImpl$7 extends AchievementsImpl.UpdateImpl {
    String val$achievementId;
    int val$steps;

    @Override
    public void a(GamesClientImpl mgr) throws RemoteException {
        // Counterpart of AchievementsImpl$6 that passes this call object. Steps is forwarded
        // without any range check.
        mgr.a(this, this.val$achievementId, this.val$steps);
    }
}
