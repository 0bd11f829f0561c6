package com.google.android.gms.games.internal.api;

import android.os.RemoteException;

import com.google.android.gms.games.internal.GamesClientImpl;

class TurnBasedMultiplayerImpl$6 extends TurnBasedMultiplayerImpl.LeaveMatchImpl {
   String val$api;

   @Override
   protected void a(GamesClientImpl impl) throws RemoteException {
      // Sends val$api alone to impl.e.
      impl.e(this, this.val$api);
   }
}
