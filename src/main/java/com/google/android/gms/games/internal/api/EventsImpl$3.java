package com.google.android.gms.games.internal.api;

import com.google.android.gms.games.internal.GamesClientImpl;

class EventsImpl$3 extends EventsImpl.UpdateImpl {
    int val$count;
    String val$eventId;

    /**
     * Unlike the other calls, this call object is not passed, and the method declares no
     * RemoteException.
     */
    @Override
    public void a(GamesClientImpl mgr) {
        mgr.l(this.val$eventId, this.val$count);
    }
}
