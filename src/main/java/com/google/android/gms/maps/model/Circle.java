/*
 * Wraps a delegate so that equality and hash codes of Circle objects are answered by the delegate
 * rather than by object identity, with null and other types unequal.
 */
package com.google.android.gms.maps.model;

import android.os.RemoteException;

public final class Circle {
    private final com.google.android.gms.maps.model.internal.h delegate;

    public Circle(com.google.android.gms.maps.model.internal.h delegate) {
        this.delegate = com.google.android.gms.common.internal.u.m(delegate);
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof Circle)) {
            return false;
        }
        try {
            return this.delegate.a(((Circle) obj).delegate);
        } catch (RemoteException e) {
            // equals and hashCode cannot declare RemoteException, so binder failures surface as an
            // unchecked exception.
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
