package com.google.android.gms.games.internal.api;

import android.os.RemoteException;

import com.google.android.gms.games.internal.GamesClientImpl;

class EventsImpl$2 extends EventsImpl.LoadImpl {
    boolean val$forceReload;

    /**
     * Only forceReload is forwarded along with this call object.
     */
    @Override
    public void a(GamesClientImpl mgr) throws RemoteException {
        mgr.d(this, this.val$forceReload);
    }
}
