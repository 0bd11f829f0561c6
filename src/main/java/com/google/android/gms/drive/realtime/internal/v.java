/*
 * Collects a single boolean reply from a remote call and lets another thread block until it
 * arrives. The constructor registers this object with the tracker through a(this). The callbacks L
 * and v each store a status and a value, call lg on the tracker and release the one-count latch,
 * after which kU returns the boolean or throws.
 */
package com.google.android.gms.drive.realtime.internal;

import android.os.RemoteException;

import com.google.android.gms.common.api.Status;

import java.util.concurrent.CountDownLatch;

public class v extends i.a implements w {
    private final CountDownLatch mz;
    private Status FJ;
    private boolean aeZ;
    private final aj aeY;

    public v(aj tracker) {
        this.mz = new CountDownLatch(1);
        this.aeY = tracker;
        tracker.a(this);
    }

    /**
     * The fields are written before countDown, and the latch makes those writes visible to a
     * thread returning from await in kU. A second callback still overwrites the fields and calls
     * lg again, but its countDown has no further effect.
     */
    private void b(Status status, boolean success) {
        this.FJ = status;
        this.aeZ = success;
        this.aeY.lg();
        this.mz.countDown();
    }

    @Override
    public void L(boolean success) throws RemoteException {
        b(Status.TO, success);
    }

    /**
     * Blocks until a callback has run, then returns the stored boolean if the status reports
     * success. Otherwise it throws a RuntimeException that carries the status text, and an
     * interrupt while waiting becomes an IllegalStateException.
     */
    public boolean kU() {
        try {
            this.mz.await();
            if (this.FJ.isSuccess()) {
                return this.aeZ;
            }
            throw new RuntimeException(this.FJ.toString());
        } catch (InterruptedException e) {
            throw new IllegalStateException();
        }
    }

    @Override
    public void v(Status status) {
        b(status, false);
    }
}
