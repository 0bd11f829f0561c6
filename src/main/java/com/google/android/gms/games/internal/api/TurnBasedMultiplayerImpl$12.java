package com.google.android.gms.games.internal.api;

import android.os.RemoteException;

import com.google.android.gms.games.internal.GamesClientImpl;

class TurnBasedMultiplayerImpl$12 extends TurnBasedMultiplayerImpl.InitiateMatchImpl {
   String val$ann;
   String val$api;

   /**
    * Uses the same order as TurnBasedMultiplayerImpl$11, val$ann then val$api, but calls impl.d.
    */
   @Override
   protected void a(GamesClientImpl impl) throws RemoteException {
      impl.d(this, this.val$ann, this.val$api);
   }
}
