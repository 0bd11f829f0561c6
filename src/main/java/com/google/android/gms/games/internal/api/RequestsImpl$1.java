package com.google.android.gms.games.internal.api;

import android.os.RemoteException;

import com.google.android.gms.games.internal.GamesClientImpl;

class RequestsImpl$1 extends RequestsImpl.UpdateRequestsImpl {
   String[] val$aoH;

   /**
    * The stored array is forwarded as it is, with no null or empty check here.
    */
   @Override
   protected void a(GamesClientImpl impl) throws RemoteException {
      impl.c(this, this.val$aoH);
   }
}
