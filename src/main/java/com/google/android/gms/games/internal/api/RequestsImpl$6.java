package com.google.android.gms.games.internal.api;

import android.os.RemoteException;

import com.google.android.gms.games.internal.GamesClientImpl;

class RequestsImpl$6 extends RequestsImpl.UpdateRequestsImpl {
   String val$ann;
   String val$aoD;
   String[] val$aoH;

   /**
    * The two strings go first, val$ann before val$aoD, and then the array.
    */
   @Override
   protected void a(GamesClientImpl impl) throws RemoteException {
      impl.a(this, this.val$ann, this.val$aoD, this.val$aoH);
   }
}
