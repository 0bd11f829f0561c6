package com.google.android.gms.games.internal.api;

import android.os.RemoteException;

import com.google.android.gms.games.internal.GamesClientImpl;

class TurnBasedMultiplayerImpl$7 extends TurnBasedMultiplayerImpl.LeaveMatchImpl {
   String val$api;
   String val$apm;

   @Override
   protected void a(GamesClientImpl impl) throws RemoteException {
      // The order is val$api then val$apm. Both are strings, so swapping them would still compile.
      impl.a(this, this.val$api, this.val$apm);
   }
}
