package com.google.android.gms.games.internal.api;

import android.os.RemoteException;

import com.google.android.gms.games.internal.GamesClientImpl;

class TurnBasedMultiplayerImpl$11 extends TurnBasedMultiplayerImpl.InitiateMatchImpl {
   String val$ann;
   String val$api;

   /**
    * The order is val$ann then val$api. Both are strings, so swapping them would still compile.
    */
   @Override
   protected void a(GamesClientImpl impl) throws RemoteException {
      impl.c(this, this.val$ann, this.val$api);
   }
}
