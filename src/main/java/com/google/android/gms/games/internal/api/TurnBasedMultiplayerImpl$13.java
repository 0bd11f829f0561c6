package com.google.android.gms.games.internal.api;

import android.os.RemoteException;

import com.google.android.gms.games.internal.GamesClientImpl;

class TurnBasedMultiplayerImpl$13 extends TurnBasedMultiplayerImpl.LoadMatchesImpl {
   String val$ann;
   int val$apj;
   int[] val$apk;

   /**
    * val$ann comes first, then the int val$apj, then the int array val$apk.
    */
   @Override
   protected void a(GamesClientImpl impl) throws RemoteException {
      impl.a(this, this.val$ann, this.val$apj, this.val$apk);
   }
}
