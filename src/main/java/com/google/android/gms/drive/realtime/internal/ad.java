/*
 * Turns an asynchronous String reply into a blocking result. The constructor passes itself to
 * host.a. bK and v each store a status and a string, call host.lg and release a one-count latch.
 * la waits, then returns the string or throws a RuntimeException carrying the status text.
 */
package com.google.android.gms.drive.realtime.internal;

import android.os.RemoteException;

import com.google.android.gms.common.api.Status;

import java.util.concurrent.CountDownLatch;

public class ad extends t.a implements w {
   private final CountDownLatch mz = new CountDownLatch(1);
   private final aj aeY;
   private Status FJ;
   private String afg;

   public ad(aj host) {
      this.aeY = host;
      host.a(this);
   }

   private void a(Status status, String value) {
      this.FJ = status;
      this.afg = value;
      this.aeY.lg();
      this.mz.countDown();
   }

   public void bK(String value) throws RemoteException {
      this.a(Status.TO, value);
   }

   public String la() {
      try {
         this.mz.await();
         if(this.FJ.isSuccess()) {
            return this.afg;
         } else {
            throw new RuntimeException(this.FJ.toString());
         }
      } catch (InterruptedException e) {
         // An interruption while waiting surfaces as IllegalStateException.
         throw new IllegalStateException();
      }
   }

   public void v(Status status) {
      this.a(status, null);
   }
}
