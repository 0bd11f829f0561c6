package com.google.android.gms.games.internal.api;

import android.os.RemoteException;

import com.google.android.gms.games.internal.GamesClientImpl;

class AchievementsImpl$9 extends AchievementsImpl.UpdateImpl {
    String val$achievementId;
    int val$steps;

    @Override
    public void a(GamesClientImpl mgr) throws RemoteException {
        // Counterpart of AchievementsImpl$8 that passes this call object. Steps is not
        // range-checked here.
        mgr.b(this, this.val$achievementId, this.val$steps);
    }
}
