/*
 * Keeps one opt-in value and a listener list under the object's lock. A valid choice replaces the
 * value and, only when it differs, notifies a snapshot of the listeners outside the lock before
 * reporting success. Removal matches listeners by binder identity.
 */
package com.google.android.gms.stubs;

import android.os.IBinder;
import android.os.RemoteException;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.internal.wn;
import com.google.android.gms.internal.wo;
import com.google.android.gms.internal.wp;
import com.google.android.gms.usagereporting.UsageReportingOptInOptions;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the usage reporting service of the Google Play services app, which is not part of
 * this project. It keeps the user's opt-in choice in memory (0, not chosen, at first), answers a
 * read with it, takes a choice of 1 (in) or 2 (out) and refuses any other with status 10, and tells
 * the listeners registered with it when the choice changes. The host serves it through a
 * {@link ServiceBroker} for the action com.google.android.gms.usagereporting.service.START.
 */
public class UsageReportingService extends wp.a {
    private UsageReportingOptInOptions options = new UsageReportingOptInOptions(0);
    private final List<wo> listeners = new ArrayList<wo>();

    public UsageReportingService() {
        // wp.a leaves the descriptor to its implementation; the client checks it
        attachInterface(this, "com.google.android.gms.usagereporting.internal.IUsageReportingService");
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    @Override
    public synchronized void a(wn callbacks) throws RemoteException {
        callbacks.a(Status.TO, options);
    }

    @Override
    public void a(UsageReportingOptInOptions chosen, wn callbacks) throws RemoteException {
        int choice = chosen == null ? 0 : chosen.getOptInUsageReporting();
        if (choice != 1 && choice != 2) {
            callbacks.bS(new Status(10));
            return;
        }
        List<wo> toTell;
        synchronized (this) {
            boolean changed = options.getOptInUsageReporting() != choice;
            options = new UsageReportingOptInOptions(choice);
            toTell = changed ? new ArrayList<wo>(listeners) : new ArrayList<wo>();
        }
        for (wo listener : toTell) {
            listener.onOptInOptionsChanged();
        }
        callbacks.bS(Status.TO);
    }

    @Override
    public synchronized void a(wo listener, wn callbacks) throws RemoteException {
        if (listener != null) {
            listeners.add(listener);
        }
        callbacks.bT(Status.TO);
    }

    @Override
    public synchronized void b(wo listener, wn callbacks) throws RemoteException {
        for (int index = listeners.size() - 1; index >= 0; index--) {
            if (listener != null && listeners.get(index).asBinder() == listener.asBinder()) {
                listeners.remove(index);
            }
        }
        callbacks.bU(Status.TO);
    }
}
