/*
 * Wraps a RemoteException as its cause so map calls can rethrow it unchecked.
 */
package com.google.android.gms.maps.model;

import android.os.RemoteException;

/** A failed call to the map engine, unchecked. */
public final class RuntimeRemoteException extends RuntimeException {
    public RuntimeRemoteException(RemoteException cause) {
        super(cause);
    }
}
