/*
 * Turns an asynchronous reply carrying a ParcelableEventList into a blocking result. The
 * constructor passes itself to host.a. Either reply path stores a status and the list, calls
 * host.lg, then releases a one-count latch. kY waits on that latch, then returns the list if the
 * status passes isSuccess or throws a RuntimeException with the status text.
 */
package com.google.android.gms.drive.realtime.internal;

import android.os.RemoteException;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.drive.realtime.internal.event.ParcelableEventList;

import java.util.concurrent.CountDownLatch;

public class aa extends p.a implements w {
   private final CountDownLatch mz = new CountDownLatch(1);
   private final aj aeY;
   private Status FJ;
   private ParcelableEventList afd;

   public aa(aj host) {
      this.aeY = host;
      host.a(this);
   }

   /**
    * Fields are set before countDown, so a thread leaving await sees them.
    */
   private void a(Status status, ParcelableEventList events) {
      this.FJ = status;
      this.afd = events;
      this.aeY.lg();
      this.mz.countDown();
   }

   public void a(ParcelableEventList events) throws RemoteException {
      this.a(Status.TO, events);
   }

   public ParcelableEventList kY() {
      try {
         this.mz.await();
         if(this.FJ.isSuccess()) {
            return this.afd;
         }

         throw new RuntimeException(this.FJ.toString());
      } catch (InterruptedException e) {
         throw new IllegalStateException();
      }
   }

   public void v(Status status) {
      this.a(status, null);
   }
}
