/*
 * Compares polygon handles through the map engine; equality and hash code are both remote calls
 * that can throw RemoteException.
 */
package com.google.android.gms.maps.model.internal;

import android.os.IInterface;
import android.os.RemoteException;

/** The map engine's side of a polygon on the map. */
public interface m extends IInterface {
    /** Whether the other handle stands for the same polygon. */
    boolean a(m other) throws RemoteException;

    int hashCodeRemote() throws RemoteException;
}
