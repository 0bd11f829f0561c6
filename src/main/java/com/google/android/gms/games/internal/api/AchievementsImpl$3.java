package com.google.android.gms.games.internal.api;

import android.os.RemoteException;

import com.google.android.gms.games.internal.GamesClientImpl;

class AchievementsImpl$3 extends AchievementsImpl.UpdateImpl {
    String val$achievementId;

    @Override
    public void a(GamesClientImpl mgr) throws RemoteException {
        // Counterpart of AchievementsImpl$2 that passes this call object as the first argument.
        mgr.a(this, this.val$achievementId);
    }
}
