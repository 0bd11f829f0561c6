package com.google.android.gms.games.internal.api;

import android.os.RemoteException;

import com.google.android.gms.games.internal.GamesClientImpl;

class AchievementsImpl$5 extends AchievementsImpl.UpdateImpl {
    String val$achievementId;

    @Override
    public void a(GamesClientImpl mgr) throws RemoteException {
        // Counterpart of AchievementsImpl$4 that passes this call object first.
        mgr.b(this, this.val$achievementId);
    }
}
