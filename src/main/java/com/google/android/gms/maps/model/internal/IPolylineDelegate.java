/*
 * Compares polyline handles through the map engine; equalsRemote and hashCodeRemote are remote
 * calls that may throw RemoteException.
 */
package com.google.android.gms.maps.model.internal;

import android.os.IInterface;
import android.os.RemoteException;

/** The map engine's side of a polyline on the map. */
public interface IPolylineDelegate extends IInterface {
    /** Whether the other handle stands for the same polyline. */
    boolean equalsRemote(IPolylineDelegate other) throws RemoteException;

    int hashCodeRemote() throws RemoteException;
}
