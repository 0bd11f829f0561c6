/*
 * Holds a final delegate and answers equals and hashCode by calling it, so equality of IndoorLevel
 * wrappers is decided by the delegate, not object identity.
 */
package com.google.android.gms.maps.model;

import android.os.RemoteException;

public final class IndoorLevel {
    private final com.google.android.gms.maps.model.internal.k delegate;

    public IndoorLevel(com.google.android.gms.maps.model.internal.k delegate) {
        this.delegate = com.google.android.gms.common.internal.u.m(delegate);
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof IndoorLevel)) {
            return false;
        }
        try {
            return this.delegate.a(((IndoorLevel) obj).delegate);
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    @Override
    public int hashCode() {
        try {
            // The hash code is fetched from the delegate on every call, not cached, so each call
            // is a delegate call that can fail with RemoteException.
            return this.delegate.hashCodeRemote();
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }
}
