package com.google.android.gms.internal;

import android.os.RemoteException;

import com.google.android.gms.cast_mirroring.CastMirroring;
import com.google.android.gms.common.api.Status;

/**
 * Operation subclass which calls
 * {@link je#a(CastMirroringSessionCallbacks)}
 */
class jd$2 extends jd.b  {

  CastMirroring.CastMirroringSessionCallbacks val$RJ;

  jd$2(jd api) {
    // jd.b is an inner class, so the enclosing jd instance must be passed explicitly.
    api.super();
  }

  @Override
  protected void a(je service)
      throws RemoteException {
    service.a(val$RJ);
    // The callbacks are set once the service has them: nothing else answers this operation.
    setResult(Status.TO);
  }
}
