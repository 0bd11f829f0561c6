package com.google.android.gms.games.internal.api;

import android.os.RemoteException;

import com.google.android.gms.games.internal.GamesClientImpl;

class RequestsImpl$4 extends RequestsImpl.SendRequestImpl {
   int val$Ks;
   String val$ann;
   String[] val$aoL;
   byte[] val$aoM;
   int val$aoN;

   /**
    * The arguments go out as val$ann, val$aoL, val$Ks, val$aoM, val$aoN. Keep this order when
    * editing.
    */
   @Override
   protected void a(GamesClientImpl impl) throws RemoteException {
      impl.a(this, this.val$ann, this.val$aoL, this.val$Ks, this.val$aoM, this.val$aoN);
   }
}
