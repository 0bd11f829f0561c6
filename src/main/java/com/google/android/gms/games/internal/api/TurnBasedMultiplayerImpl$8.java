package com.google.android.gms.games.internal.api;

import android.os.RemoteException;

import com.google.android.gms.games.internal.GamesClientImpl;

class TurnBasedMultiplayerImpl$8 extends TurnBasedMultiplayerImpl.CancelMatchImpl {
   String val$api;

   /**
    * Sends val$api alone to impl.f, with no null check here.
    */
   @Override
   protected void a(GamesClientImpl impl) throws RemoteException {
      impl.f(this, this.val$api);
   }
}
