package com.google.android.gms.games.internal.api;

import android.os.RemoteException;

import com.google.android.gms.games.internal.GamesClientImpl;
import com.google.android.gms.games.snapshot.SnapshotMetadata;

class SnapshotsImpl$4 extends SnapshotsImpl.DeleteImpl {
   SnapshotMetadata val$aoY;

   /**
    * The id is read only when the call runs, so a null val$aoY throws NullPointerException at this
    * point.
    */
   @Override
   protected void a(GamesClientImpl impl) throws RemoteException {
      impl.i(this, this.val$aoY.getSnapshotId());
   }
}
