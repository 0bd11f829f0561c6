package com.google.android.gms.games.internal.api;

import android.os.RemoteException;

import com.google.android.gms.games.internal.GamesClientImpl;
import com.google.android.gms.games.multiplayer.turnbased.TurnBasedMatchConfig;

class TurnBasedMultiplayerImpl$1 extends TurnBasedMultiplayerImpl.InitiateMatchImpl {
   TurnBasedMatchConfig val$apg;

   /**
    * The whole match config goes in as one argument. It is not checked or copied here.
    */
   @Override
   protected void a(GamesClientImpl impl) throws RemoteException {
      impl.a(this, this.val$apg);
   }
}
