package com.google.android.gms.games.internal.api;

import android.os.RemoteException;

import com.google.android.gms.games.internal.GamesClientImpl;

class RequestsImpl$2 extends RequestsImpl.UpdateRequestsImpl {
   String[] val$aoH;

   /**
    * Sends val$aoH to impl.d, while RequestsImpl$1 sends the same kind of array to impl.c.
    */
   @Override
   protected void a(GamesClientImpl impl) throws RemoteException {
      impl.d(this, this.val$aoH);
   }
}
