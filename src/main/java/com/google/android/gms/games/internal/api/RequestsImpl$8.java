package com.google.android.gms.games.internal.api;

import android.os.RemoteException;

import com.google.android.gms.games.internal.GamesClientImpl;

class RequestsImpl$8 extends RequestsImpl.LoadRequestSummariesImpl {
   String val$aoD;
   int val$aoK;

   /**
    * Passes only val$aoD and then val$aoK to impl.f.
    */
   @Override
   protected void a(GamesClientImpl impl) throws RemoteException {
      impl.f(this, this.val$aoD, this.val$aoK);
   }
}
