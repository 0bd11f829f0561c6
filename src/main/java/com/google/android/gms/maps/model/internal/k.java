/*
 * Compares indoor level handles through the map engine; equality and hash code are remote calls
 * that may throw RemoteException.
 */
package com.google.android.gms.maps.model.internal;

import android.os.IInterface;
import android.os.RemoteException;

/** The map engine's side of a indoor level on the map. */
public interface k extends IInterface {
    /** Whether the other handle stands for the same indoor level. */
    boolean a(k other) throws RemoteException;

    int hashCodeRemote() throws RemoteException;
}
