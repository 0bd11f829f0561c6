/*
 * Wraps a delegate object and defers both equality and hashing to it, so two GroundOverlay
 * wrappers can be equal while being distinct Java objects.
 */
package com.google.android.gms.maps.model;

import android.os.RemoteException;

public final class GroundOverlay {
    private final com.google.android.gms.maps.model.internal.i delegate;

    public GroundOverlay(com.google.android.gms.maps.model.internal.i delegate) {
        this.delegate = com.google.android.gms.common.internal.u.m(delegate);
    }

    @Override
    public boolean equals(Object obj) {
        // null and other types fail instanceof and return false before any remote call is made.
        if (!(obj instanceof GroundOverlay)) {
            return false;
        }
        try {
            return this.delegate.a(((GroundOverlay) obj).delegate);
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
