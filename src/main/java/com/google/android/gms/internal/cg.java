/*
 * Remote interface with a single method that takes a ce and may throw RemoteException.
 */
package com.google.android.gms.internal;

import android.os.IInterface;
import android.os.RemoteException;

public interface cg extends IInterface {
    void a(ce payload) throws RemoteException;
}
