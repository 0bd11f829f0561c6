/*
 * Remote interface with a single method that takes a cd and may throw RemoteException.
 */
package com.google.android.gms.internal;

import android.os.IInterface;
import android.os.RemoteException;

public interface cf extends IInterface {
    void a(cd payload) throws RemoteException;
}
