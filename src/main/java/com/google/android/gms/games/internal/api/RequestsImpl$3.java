package com.google.android.gms.games.internal.api;

import android.os.RemoteException;

import com.google.android.gms.games.internal.GamesClientImpl;

class RequestsImpl$3 extends RequestsImpl.LoadRequestsImpl {
   int val$anO;
   int val$aoJ;
   int val$aoK;

   /**
    * The arguments go as val$aoJ, val$aoK, val$anO, which is not the order the fields are declared
    * in.
    */
   @Override
   protected void a(GamesClientImpl impl) throws RemoteException {
      impl.a(this, this.val$aoJ, this.val$aoK, this.val$anO);
   }
}
