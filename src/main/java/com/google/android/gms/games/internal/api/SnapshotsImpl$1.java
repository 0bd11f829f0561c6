package com.google.android.gms.games.internal.api;

import android.os.RemoteException;

import com.google.android.gms.games.internal.GamesClientImpl;

class SnapshotsImpl$1 extends SnapshotsImpl.LoadImpl {
   boolean val$ank;

   /**
    * Only the flag val$ank is sent, and impl.e receives it unchanged.
    */
   @Override
   protected void a(GamesClientImpl impl) throws RemoteException {
      impl.e(this, this.val$ank);
   }
}
