/*
 * Thin wrapper whose equals and hashCode are answered by the wrapped delegate, letting separate
 * IndoorBuilding instances compare equal when the delegate's b call returns true.
 */
package com.google.android.gms.maps.model;

import android.os.RemoteException;

public final class IndoorBuilding {
    private final com.google.android.gms.maps.model.internal.j delegate;

    public IndoorBuilding(com.google.android.gms.maps.model.internal.j delegate) {
        this.delegate = com.google.android.gms.common.internal.u.m(delegate);
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof IndoorBuilding)) {
            return false;
        }
        try {
            return this.delegate.b(((IndoorBuilding) obj).delegate);
        } catch (RemoteException e) {
            // RemoteException is checked and cannot escape equals or hashCode, so it is rethrown
            // wrapped in an unchecked exception.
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
