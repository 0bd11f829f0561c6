package com.google.android.gms.games.internal.api;

import android.os.RemoteException;

import com.google.android.gms.games.internal.GamesClientImpl;
import com.google.android.gms.games.snapshot.SnapshotContents;
import com.google.android.gms.games.snapshot.SnapshotMetadataChange;

class SnapshotsImpl$5 extends SnapshotsImpl.OpenImpl {
   SnapshotMetadataChange val$aoX;
   String val$aoZ;
   String val$apa;
   SnapshotContents val$apb;

   /**
    * The strings go first, val$aoZ then val$apa. The metadata change comes next and the contents
    * last.
    */
   @Override
   protected void a(GamesClientImpl impl) throws RemoteException {
      impl.a(this, this.val$aoZ, this.val$apa, this.val$aoX, this.val$apb);
   }
}
