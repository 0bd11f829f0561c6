/*
 * Compares tile overlay handles through the map engine; the equality check and hash code are
 * remote calls that may throw RemoteException.
 */
package com.google.android.gms.maps.model.internal;

import android.os.IInterface;
import android.os.RemoteException;

/** The map engine's side of a tile overlay on the map. */
public interface n extends IInterface {
    /** Whether the other handle stands for the same tile overlay. */
    boolean a(n other) throws RemoteException;

    int hashCodeRemote() throws RemoteException;
}
