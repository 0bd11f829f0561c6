/*
 * Compares indoor building handles through the map engine; the equality check and hash code both
 * cross the binder and may throw RemoteException.
 */
package com.google.android.gms.maps.model.internal;

import android.os.IInterface;
import android.os.RemoteException;

/** The map engine's side of a indoor building on the map. */
public interface j extends IInterface {
    /** Whether the other handle stands for the same indoor building. */
    boolean b(j other) throws RemoteException;

    int hashCodeRemote() throws RemoteException;
}
