/*
 * Wraps an IPolylineDelegate and forwards equals to equalsRemote and hashCode to hashCodeRemote,
 * so Polyline wrappers compare by their delegates.
 */
package com.google.android.gms.maps.model;

import android.os.RemoteException;

import com.google.android.gms.maps.model.internal.IPolylineDelegate;

public final class Polyline {
    private final IPolylineDelegate delegate;

    public Polyline(IPolylineDelegate delegate) {
        this.delegate = com.google.android.gms.common.internal.u.m(delegate);
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof Polyline)) {
            return false;
        }
        try {
            // The other polyline's delegate is passed, never the wrapper itself; RemoteException
            // is wrapped because equals cannot throw checked exceptions.
            return this.delegate.equalsRemote(((Polyline) obj).delegate);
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
