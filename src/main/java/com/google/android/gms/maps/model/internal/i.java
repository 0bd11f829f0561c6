/*
 * Compares ground overlay handles through the map engine; equality and hash code are both remote
 * calls that can throw RemoteException.
 */
package com.google.android.gms.maps.model.internal;

import android.os.IInterface;
import android.os.RemoteException;

/** The map engine's side of a ground overlay on the map. */
public interface i extends IInterface {
    /** Whether the other handle stands for the same ground overlay. */
    boolean a(i other) throws RemoteException;

    int hashCodeRemote() throws RemoteException;
}
