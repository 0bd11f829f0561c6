package com.google.android.gms.games.internal.api;

import android.os.RemoteException;

import com.google.android.gms.games.internal.GamesClientImpl;

class SnapshotsImpl$6 extends SnapshotsImpl.LoadImpl {
   boolean val$ank;
   String val$anm;
   String val$ann;

   /**
    * The strings val$anm and then val$ann come before the flag val$ank.
    */
   @Override
   protected void a(GamesClientImpl impl) throws RemoteException {
      impl.c(this, this.val$anm, this.val$ann, this.val$ank);
   }
}
