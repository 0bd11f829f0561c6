package com.google.android.gms.games.internal.api;

import android.os.RemoteException;

import com.google.android.gms.games.internal.GamesClientImpl;
import com.google.android.gms.games.multiplayer.ParticipantResult;

class TurnBasedMultiplayerImpl$5 extends TurnBasedMultiplayerImpl.UpdateMatchImpl {
   String val$api;
   byte[] val$apl;
   ParticipantResult[] val$apn;

   /**
    * Matches TurnBasedMultiplayerImpl$4 without val$apm, so a different impl.a overload is chosen.
    */
   @Override
   protected void a(GamesClientImpl impl) throws RemoteException {
      impl.a(this, this.val$api, this.val$apl, this.val$apn);
   }
}
