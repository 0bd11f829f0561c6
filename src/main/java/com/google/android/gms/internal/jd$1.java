package com.google.android.gms.internal;

import android.app.PendingIntent;
import android.os.RemoteException;

/**
 * Operation subclass which calls
 * {@link je#a(jf, String, android.app.PendingIntent)}
 */
class jd$1 extends jd.b {

  PendingIntent val$RH;
  String val$RG;

  jd$1(jd api) {
    api.super();
  }

  @Override
  protected void a(je service)
      throws RemoteException {
    // Both fields are read only here, so they must be set before the operation runs.
    service.a(new jd.b.a(), val$RG, val$RH);
  }
}
