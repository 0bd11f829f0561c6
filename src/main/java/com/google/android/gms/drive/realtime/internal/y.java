/*
 * Collects a DataHolder from a remote call. The constructor registers with the tracker; d or v
 * records the status and holder, calls lg and opens the latch; and kW blocks until that has
 * happened.
 */
package com.google.android.gms.drive.realtime.internal;

import android.os.RemoteException;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.data.DataHolder;

import java.util.concurrent.CountDownLatch;

public class y extends l.a implements w {
    private DataHolder afb;
    private final CountDownLatch mz;
    private Status FJ;
    private final aj aeY;

    public y(aj tracker) {
        this.mz = new CountDownLatch(1);
        this.aeY = tracker;
        tracker.a(this);
    }

    private void a(Status status, DataHolder dataHolder) {
        this.FJ = status;
        this.afb = dataHolder;
        this.aeY.lg();
        this.mz.countDown();
    }

    /**
     * Returns the holder only when the stored status reports success and throws a RuntimeException
     * with the status text otherwise. Because v stores null, a success status passed to v makes kW
     * return null.
     */
    public DataHolder kW() {
        try {
            this.mz.await();
            if (this.FJ.isSuccess()) {
                return this.afb;
            }
            throw new RuntimeException(this.FJ.toString());
        } catch (InterruptedException e) {
            throw new IllegalStateException();
        }
    }

    @Override
    public void d(DataHolder dataHolder) throws RemoteException {
        a(Status.TO, dataHolder);
    }

    @Override
    public void v(Status status) {
        a(status, null);
    }
}
