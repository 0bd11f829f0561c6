/*
 * Collects an array of ParcelableCollaborator from a remote call in the same way as v. It
 * registers with the tracker on construction, and either a or v then stores the status and array,
 * calls lg and releases the latch.
 */
package com.google.android.gms.drive.realtime.internal;

import android.os.RemoteException;

import com.google.android.gms.common.api.Status;

import java.util.concurrent.CountDownLatch;

public class x extends k.a implements w {
    private ParcelableCollaborator[] afa;
    private final CountDownLatch mz;
    private Status FJ;
    private final aj aeY;

    public x(aj tracker) {
        this.mz = new CountDownLatch(1);
        this.aeY = tracker;
        tracker.a(this);
    }

    /**
     * The fields are set before countDown so that a thread waiting on the latch sees them once it
     * is released.
     */
    private void a(Status status, ParcelableCollaborator[] collaborators) {
        this.FJ = status;
        this.afa = collaborators;
        this.aeY.lg();
        this.mz.countDown();
    }

    @Override
    public void a(ParcelableCollaborator[] parcelableCollaborators) throws RemoteException {
        a(Status.TO, parcelableCollaborators);
    }

    @Override
    public void v(Status status) {
        // A status-only completion stores null for the collaborators.
        a(status, null);
    }
}
