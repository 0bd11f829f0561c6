package com.google.android.gms.games.internal.api;

import android.os.RemoteException;

import com.google.android.gms.games.internal.GamesClientImpl;
import com.google.android.gms.games.multiplayer.ParticipantResult;

class TurnBasedMultiplayerImpl$4 extends TurnBasedMultiplayerImpl.UpdateMatchImpl {
   String val$api;
   byte[] val$apl;
   String val$apm;
   ParticipantResult[] val$apn;

   /**
    * The order is val$api, val$apl, val$apm, val$apn. The two strings are separated by the byte
    * array.
    */
   @Override
   protected void a(GamesClientImpl impl) throws RemoteException {
      impl.a(this, this.val$api, this.val$apl, this.val$apm, this.val$apn);
   }
}
