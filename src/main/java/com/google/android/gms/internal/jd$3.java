package com.google.android.gms.internal;

import android.os.RemoteException;

/**
 * Operation subclass which calls {@link je#a(jf)}
 */
class jd$3 extends jd.b {

  jd$3(jd api) {
    api.super();
  }

  @Override
  protected void a(je service)
      throws RemoteException {
    // Created within this operation, so its setResult resolves this operation.
    service.a(new jd.b.b_2());
  }
}
