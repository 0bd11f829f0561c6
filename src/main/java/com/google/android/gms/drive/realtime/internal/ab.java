/*
 * Receives a ParcelableIndexReference reply: the constructor passes itself to host.a, and both
 * reply paths store a status and the reference, call host.lg, then release a one-count latch; v
 * stores the given status with a null reference.
 */
package com.google.android.gms.drive.realtime.internal;

import android.os.RemoteException;

import com.google.android.gms.common.api.Status;

import java.util.concurrent.CountDownLatch;

public class ab extends q.a implements w {
   private final CountDownLatch mz = new CountDownLatch(1);
   private final aj aeY;
   private Status FJ;
   private ParcelableIndexReference afe;

   public ab(aj host) {
      this.aeY = host;
      host.a(this);
   }

   private void a(Status status, ParcelableIndexReference reference) {
      this.FJ = status;
      this.afe = reference;
      this.aeY.lg();
      this.mz.countDown();
   }

   public void a(ParcelableIndexReference reference) throws RemoteException {
      this.a(Status.TO, reference);
   }

   public void v(Status status) {
      this.a(status, null);
   }
}
