/*
 * Binder interface for cancelling a pending request; the call throws RemoteException when the
 * binder transaction fails.
 */
package com.google.android.gms.common.internal;

import android.os.IInterface;
import android.os.RemoteException;

/** Cancels the request that returned it. */
public interface ICancelToken extends IInterface {
    void cancel() throws RemoteException;
}
