package com.google.android.gms.games.internal.api;

import android.os.RemoteException;

import com.google.android.gms.games.internal.GamesClientImpl;

class RequestsImpl$7 extends RequestsImpl.LoadRequestsImpl {
   int val$anO;
   String val$ann;
   String val$aoD;
   int val$aoJ;
   int val$aoK;

   /**
    * The strings val$ann and then val$aoD come first. The ints follow as val$aoJ, val$aoK,
    * val$anO.
    */
   @Override
   protected void a(GamesClientImpl impl) throws RemoteException {
      impl.a(this, this.val$ann, this.val$aoD, this.val$aoJ, this.val$aoK, this.val$anO);
   }
}
