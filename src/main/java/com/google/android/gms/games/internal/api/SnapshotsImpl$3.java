package com.google.android.gms.games.internal.api;

import android.os.RemoteException;

import com.google.android.gms.games.internal.GamesClientImpl;
import com.google.android.gms.games.snapshot.Snapshot;
import com.google.android.gms.games.snapshot.SnapshotMetadataChange;

class SnapshotsImpl$3 extends SnapshotsImpl.CommitImpl {
   Snapshot val$aoW;
   SnapshotMetadataChange val$aoX;

   /**
    * The snapshot and the metadata change are passed as given. Neither is checked for null here.
    */
   @Override
   protected void a(GamesClientImpl impl) throws RemoteException {
      impl.a(this, this.val$aoW, this.val$aoX);
   }
}
