package com.google.android.gms.games.internal.api;

import android.os.RemoteException;

import com.google.android.gms.games.internal.GamesClientImpl;

class RequestsImpl$5 extends RequestsImpl.SendRequestImpl {
   int val$Ks;
   String val$ann;
   String[] val$aoL;
   byte[] val$aoM;
   int val$aoN;

   /**
    * Uses the same five fields in the same order as RequestsImpl$4, and the same impl.a overload.
    */
   @Override
   protected void a(GamesClientImpl impl) throws RemoteException {
      impl.a(this, this.val$ann, this.val$aoL, this.val$Ks, this.val$aoM, this.val$aoN);
   }
}
