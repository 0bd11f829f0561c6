package com.google.android.gms.drive.realtime.internal.event;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.drive.realtime.internal.BeginCompoundOperationRequest;
import com.google.android.gms.drive.realtime.internal.EndCompoundOperationRequest;
import com.google.android.gms.drive.realtime.internal.i;
import com.google.android.gms.drive.realtime.internal.p;
import com.google.android.gms.drive.realtime.internal.s;
import com.google.android.gms.drive.realtime.internal.u;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;

/**
 * Stand-in for the realtime service of one document in the Google Play services app, which is not
 * part of this project. It keeps in memory whether the document was filled, the compound operations
 * open, and how many undoable ones were completed (undo is possible after one; nothing here undoes,
 * so redo never is). It reads each begin request from its parcel, as the service would. Ending an
 * operation answers with the events of its changes (none can be made through this API) and whether
 * undo became possible. Ending with none open fails with status 10.
 */
public class RealtimeDocumentService implements s {
    private final List<p> listeners = new ArrayList<p>();
    private final Deque<Boolean> open = new ArrayDeque<Boolean>();
    private boolean initialized;
    private int undoable;

    public synchronized boolean isInitialized() {
        return initialized;
    }

    @Override
    public IBinder asBinder() {
        // Null in this stub, whereas a service built on an AIDL-generated Stub answers with
        // itself, which is never null.
        return null;
    }

    @Override
    public void a(BeginCompoundOperationRequest request, u callback) throws RemoteException {
        Parcel parcel = Parcel.obtain();
        boolean isUndoable = true;
        try {
            request.writeToParcel(parcel, 0);
            parcel.setDataPosition(0);
            int end = com.google.android.gms.common.internal.safeparcel.a.bW(parcel);
            while (parcel.dataPosition() < end) {
                int header = com.google.android.gms.common.internal.safeparcel.a.bV(parcel);
                if (com.google.android.gms.common.internal.safeparcel.a.dq(header) == 4) {
                    isUndoable = com.google.android.gms.common.internal.safeparcel.a.c(parcel, header);
                } else {
                    com.google.android.gms.common.internal.safeparcel.a.b(parcel, header);
                }
            }
        } finally {
            parcel.recycle();
        }
        synchronized (this) {
            open.push(isUndoable);
        }
        callback.onSuccess();
    }

    @Override
    public void a(EndCompoundOperationRequest request, p callback) throws RemoteException {
        boolean changed;
        synchronized (this) {
            if (open.isEmpty()) {
                callback.v(new Status(10, "No compound operation is open", null));
                return;
            }
            boolean couldUndo = undoable > 0;
            if (open.pop() && open.isEmpty()) {
                undoable++;
            }
            changed = couldUndo != undoable > 0;
        }
        callback.a(new ParcelableEventList(1, new ArrayList<ParcelableEvent>(), null, changed, new ArrayList<String>()));
    }

    @Override
    public void c(i callback) throws RemoteException {
        callback.L(undoable());
    }

    @Override
    public void d(i callback) throws RemoteException {
        callback.L(false);
    }

    @Override
    public void a(u callback) throws RemoteException {
        synchronized (this) {
            initialized = true;
        }
        callback.onSuccess();
    }

    @Override
    public synchronized void b(p listener) {
        listeners.add(listener);
    }

    private synchronized boolean undoable() {
        return undoable > 0;
    }
}
