package com.google.android.gms.games.internal.api;

import android.os.RemoteException;

import com.google.android.gms.games.internal.GamesClientImpl;

class TurnBasedMultiplayerImpl$2 extends TurnBasedMultiplayerImpl.InitiateMatchImpl {
   String val$api;

   /**
    * This is the single-string impl.c, while TurnBasedMultiplayerImpl$11 calls the two-string
    * overload.
    */
   @Override
   protected void a(GamesClientImpl impl) throws RemoteException {
      impl.c(this, this.val$api);
   }
}
