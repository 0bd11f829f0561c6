/*
 * Wraps a delegate and defers equals and hashCode to it, so TileOverlay objects compare by
 * delegate, not by reference.
 */
package com.google.android.gms.maps.model;

import android.os.RemoteException;

public final class TileOverlay {
    private final com.google.android.gms.maps.model.internal.n delegate;

    public TileOverlay(com.google.android.gms.maps.model.internal.n delegate) {
        this.delegate = com.google.android.gms.common.internal.u.m(delegate);
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof TileOverlay)) {
            return false;
        }
        try {
            // Passes the other overlay's delegate, not the wrapper; null and foreign types have
            // already returned false, and binder failures become unchecked exceptions.
            return this.delegate.a(((TileOverlay) obj).delegate);
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    @Override
    public int hashCode() {
        try {
            return this.delegate.hashCodeRemote();
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }
}
