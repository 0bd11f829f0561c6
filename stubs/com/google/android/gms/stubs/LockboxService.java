/*
 * Status listeners are keyed by calling uid, so a second registration from the same app replaces
 * the first, and only a real change of an account's status notifies them.
 */
package com.google.android.gms.stubs;

import android.os.Binder;
import android.os.IBinder;
import android.os.RemoteException;
import android.util.SparseArray;

import com.google.android.gms.internal.LockboxStatusListener;
import com.google.android.gms.internal.OptInStatusParcelable;
import com.google.android.gms.internal.SignedInStatusParcelable;
import com.google.android.gms.lockbox.LockboxOptInOptions;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Stand-in for the lockbox service of the Google Play services app, which is not part of this
 * project. It keeps in memory the accounts opted in, the account secrets set (the device counts as
 * signed in once one is) and one status listener per calling app, which it tells of each change of
 * an account's opt-in status. The host serves it through a {@link ServiceBroker} for the action
 * com.google.android.gms.lockbox.service.START.
 */
public class LockboxService extends com.google.android.gms.internal.LockboxService.LockboxServiceStub {
    private final Set<String> optedIn = new HashSet<String>();
    private final Map<String, String> secrets = new HashMap<String, String>();
    private final SparseArray<LockboxStatusListener> listeners = new SparseArray<LockboxStatusListener>();

    public LockboxService() {
        // the stub leaves the descriptor to its implementation; the client checks it
        attachInterface(this, "com.google.android.gms.lockbox.internal.ILockboxService");
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    @Override
    public void optIn(String accountName, LockboxOptInOptions options) throws RemoteException {
        setOptInStatus(new OptInStatusParcelable(accountName, true));
    }

    @Override
    public void setOptInStatus(OptInStatusParcelable status) throws RemoteException {
        if (status == null || status.getAccountName() == null) {
            return;
        }
        List<LockboxStatusListener> toTell = new ArrayList<LockboxStatusListener>();
        synchronized (this) {
            boolean changed = status.isOptedIn() ? optedIn.add(status.getAccountName())
                    : optedIn.remove(status.getAccountName());
            for (int index = 0; changed && index < listeners.size(); index++) {
                toTell.add(listeners.valueAt(index));
            }
        }
        for (LockboxStatusListener listener : toTell) {
            listener.onStatusChanged(new OptInStatusParcelable(status.getAccountName(), status.isOptedIn()));
        }
    }

    @Override
    public synchronized OptInStatusParcelable getOptInStatus(String accountName) {
        return new OptInStatusParcelable(accountName, optedIn.contains(accountName));
    }

    @Override
    public synchronized void registerStatusListener(LockboxStatusListener listener) {
        if (listener == null) {
            listeners.remove(Binder.getCallingUid());
        } else {
            listeners.put(Binder.getCallingUid(), listener);
        }
    }

    @Override
    public synchronized void unregisterStatusListener() {
        listeners.remove(Binder.getCallingUid());
    }

    @Override
    public synchronized void setAccountSecret(String account, String secret) {
        secrets.put(account, secret);
    }

    @Override
    public synchronized SignedInStatusParcelable getSignedInStatus() {
        boolean signedIn = false;
        for (String secret : secrets.values()) {
            signedIn |= secret != null;
        }
        return new SignedInStatusParcelable(signedIn);
    }
}
