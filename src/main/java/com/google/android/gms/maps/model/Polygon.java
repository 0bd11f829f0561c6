/*
 * Wraps a delegate that decides equality and hash code for Polygon objects; both checks call the
 * delegate and convert binder failures to unchecked exceptions.
 */
package com.google.android.gms.maps.model;

import android.os.RemoteException;

public final class Polygon {
    private final com.google.android.gms.maps.model.internal.m delegate;

    public Polygon(com.google.android.gms.maps.model.internal.m delegate) {
        this.delegate = com.google.android.gms.common.internal.u.m(delegate);
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof Polygon)) {
            return false;
        }
        try {
            return this.delegate.a(((Polygon) obj).delegate);
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    @Override
    public int hashCode() {
        try {
            // Not cached: each hashCode call asks the delegate again, so a failing delegate makes
            // hashCode throw.
            return this.delegate.hashCodeRemote();
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }
}
