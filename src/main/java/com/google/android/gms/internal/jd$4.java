package com.google.android.gms.internal;

import android.os.RemoteException;

/**
 * Operation subclass which calls {@link je#b(jf)}.
 */
class jd$4 extends jd.c {

  jd$4(jd api) {
    api.super();
  }

  @Override
  protected void a(je service) throws RemoteException {
    // Only b, onDisconnected and onError resolve the result. onConnected from the service throws.
    service.b(new jd.c.a());
  }
}
