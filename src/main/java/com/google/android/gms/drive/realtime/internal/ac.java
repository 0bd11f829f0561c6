/*
 * Turns an asynchronous int reply into a blocking result. The constructor passes itself to host.a.
 * fj and v store a status and a value, call host.lg and release a one-count latch, and await
 * returns the value once the status passes isSuccess.
 */
package com.google.android.gms.drive.realtime.internal;

import android.os.RemoteException;

import com.google.android.gms.common.api.Status;

import java.util.concurrent.CountDownLatch;

public class ac extends r.a implements w {
   private final CountDownLatch mz = new CountDownLatch(1);
   private final aj aeY;
   private Status FJ;
   private int aff;

   public ac(aj host) {
      this.aeY = host;
      host.a(this);
   }

   private void a(Status status, int value) {
      this.FJ = status;
      this.aff = value;
      this.aeY.lg();
      this.mz.countDown();
   }

   public int await() {
      try {
         this.mz.await();
         if(this.FJ.isSuccess()) {
            return this.aff;
         } else {
            throw new RuntimeException(this.FJ.toString());
         }
      } catch (InterruptedException e) {
         throw new IllegalStateException();
      }
   }

   public void fj(int value) throws RemoteException {
      this.a(Status.TO, value);
   }

   public void v(Status status) {
      // v stores 0 as the value, and await throws before returning it unless the given status
      // passes isSuccess.
      this.a(status, 0);
   }
}
