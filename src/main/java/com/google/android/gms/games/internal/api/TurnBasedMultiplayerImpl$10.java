package com.google.android.gms.games.internal.api;

import android.os.RemoteException;

import com.google.android.gms.games.internal.GamesClientImpl;

class TurnBasedMultiplayerImpl$10 extends TurnBasedMultiplayerImpl.LoadMatchImpl {
   String val$api;

   /**
    * Sends val$api as the only argument to impl.g.
    */
   @Override
   protected void a(GamesClientImpl impl) throws RemoteException {
      impl.g(this, this.val$api);
   }
}
