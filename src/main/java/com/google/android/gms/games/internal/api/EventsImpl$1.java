package com.google.android.gms.games.internal.api;

import android.os.RemoteException;

import com.google.android.gms.games.internal.GamesClientImpl;

class EventsImpl$1 extends EventsImpl.LoadImpl {
    boolean val$forceReload;
    String[] val$eventIds;

    /**
     * forceReload is passed before the event id array, the reverse of the field declaration order.
     */
    @Override
    public void a(GamesClientImpl mgr) throws RemoteException {
        mgr.a(this, this.val$forceReload, this.val$eventIds);
    }
}
