package com.google.android.gms.games.internal.api;

import android.os.RemoteException;

import com.google.android.gms.games.internal.GamesClientImpl;

class SnapshotsImpl$2 extends SnapshotsImpl.OpenImpl {
   String val$aoT;
   boolean val$aoU;
   int val$aoV;

   /**
    * The arguments go as val$aoT, val$aoU, val$aoV, in the order the fields are declared.
    */
   @Override
   protected void a(GamesClientImpl impl) throws RemoteException {
      impl.a(this, this.val$aoT, this.val$aoU, this.val$aoV);
   }
}
