package com.google.android.gms.games.internal.api;

import android.os.RemoteException;

import com.google.android.gms.games.internal.GamesClientImpl;

class TurnBasedMultiplayerImpl$3 extends TurnBasedMultiplayerImpl.InitiateMatchImpl {
   String val$anQ;

   /**
    * Sends val$anQ alone to impl.d, with no null check here.
    */
   @Override
   protected void a(GamesClientImpl impl) throws RemoteException {
      impl.d(this, this.val$anQ);
   }
}
