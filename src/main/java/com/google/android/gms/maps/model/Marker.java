/*
 * Wraps a delegate and forwards equals and hashCode to it, so Marker instances are compared by
 * their delegates rather than by reference.
 */
package com.google.android.gms.maps.model;

import android.os.RemoteException;

public final class Marker {
    private final com.google.android.gms.maps.model.internal.l delegate;

    public Marker(com.google.android.gms.maps.model.internal.l delegate) {
        this.delegate = com.google.android.gms.common.internal.u.m(delegate);
    }

    @Override
    public boolean equals(Object other) {
        if (other instanceof Marker) {
            try {
                return this.delegate.h(((Marker) other).delegate);
            } catch (RemoteException e) {
                throw new RuntimeRemoteException(e);
            }
        }
        // Anything not a Marker, null included, is unequal and no delegate call is made for it, so
        // no exception can come from this path.
        return false;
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
