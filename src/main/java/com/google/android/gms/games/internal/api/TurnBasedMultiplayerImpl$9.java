package com.google.android.gms.games.internal.api;

import android.os.RemoteException;

import com.google.android.gms.games.internal.GamesClientImpl;

class TurnBasedMultiplayerImpl$9 extends TurnBasedMultiplayerImpl.LoadMatchesImpl {
   int val$apj;
   int[] val$apk;

   /**
    * Matches TurnBasedMultiplayerImpl$13 without val$ann, which selects a shorter impl.a overload.
    */
   @Override
   protected void a(GamesClientImpl impl) throws RemoteException {
      impl.a(this, this.val$apj, this.val$apk);
   }
}
