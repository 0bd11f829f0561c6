/*
 * Collects a DataHolder together with a ParcelableEventList from one remote reply. Construction
 * registers with the tracker, and a or v then records the status and both values, calls lg and
 * releases the latch. kW blocks and returns the holder or throws; kX returns the event list only
 * after the latch is open, so callers run kW first.
 */
package com.google.android.gms.drive.realtime.internal;

import android.os.RemoteException;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.data.DataHolder;
import com.google.android.gms.drive.realtime.internal.event.ParcelableEventList;

import java.util.concurrent.CountDownLatch;

public class z extends m.a implements w {
    private DataHolder afb;
    private ParcelableEventList afc;
    private final CountDownLatch mz;
    private Status FJ;
    private final aj aeY;

    public z(aj tracker) {
        this.mz = new CountDownLatch(1);
        this.aeY = tracker;
        tracker.a(this);
    }

    /**
     * Both results and the status are stored before countDown so that kW and kX see a consistent
     * set after the latch opens.
     */
    private void a(Status status, DataHolder dataHolder, ParcelableEventList eventList) {
        this.FJ = status;
        this.afb = dataHolder;
        this.afc = eventList;
        this.aeY.lg();
        this.mz.countDown();
    }

    @Override
    public void a(DataHolder dataHolder, ParcelableEventList eventList) throws RemoteException {
        a(Status.TO, dataHolder, eventList);
    }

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

    /**
     * Never blocks; it checks the latch count instead, so a call before any callback throws an
     * IllegalStateException. It ignores the status, so after a completion through v it returns
     * null instead of throwing.
     */
    public ParcelableEventList kX() {
        if (this.mz.getCount() == 0) {
            return this.afc;
        }
        throw new IllegalStateException("await() must be called first");
    }

    @Override
    public void v(Status status) {
        a(status, null, null);
    }
}
