/*
 * Compares marker handles through the map engine; the equality check and the hash code are remote
 * calls that may throw RemoteException.
 */
package com.google.android.gms.maps.model.internal;

import android.os.IInterface;
import android.os.RemoteException;

/** The map engine's side of a marker on the map. */
public interface l extends IInterface {
    /** Whether the other handle stands for the same marker. */
    boolean h(l other) throws RemoteException;

    int hashCodeRemote() throws RemoteException;
}
