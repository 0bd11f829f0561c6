/*
 * Waits for a reply that carries only a status: the constructor passes itself to host.a, onSuccess
 * and v store the status, call host.lg and release a one-count latch, and await returns once
 * released.
 */
package com.google.android.gms.drive.realtime.internal;

import android.os.RemoteException;

import com.google.android.gms.common.api.Status;

import java.util.concurrent.CountDownLatch;

public class ae extends u.a implements w {
   private final CountDownLatch mz = new CountDownLatch(1);
   private final aj aeY;
   private Status FJ;

   public ae(aj host) {
      this.aeY = host;
      host.a(this);
   }

   private void H(Status status) {
      this.FJ = status;
      this.aeY.lg();
      this.mz.countDown();
   }

   public void await() {
      try {
         this.mz.await();
         // A null status, as from v(null), counts as no error; only a non-null status failing
         // isSuccess throws.
         if(this.FJ != null && !this.FJ.isSuccess()) {
            throw new RuntimeException(this.FJ.toString());
         }
      } catch (InterruptedException e) {
         throw new IllegalStateException();
      }
   }

   public void onSuccess() throws RemoteException {
      this.H(Status.TO);
   }

   public void v(Status status) {
      this.H(status);
   }
}
