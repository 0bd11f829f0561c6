/*
 * Shared base for the search clients uo and uu: it runs callbacks on the context's main looper,
 * supplies the common action string through bO, and exposes the connected service through sM.
 */
package com.google.android.gms.internal;

import android.content.Context;
import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.internal.i;

public abstract class uq<T extends IInterface>
  extends i<T>
{
  public uq(Context context, GoogleApiClient.ConnectionCallbacks callbacks, GoogleApiClient.OnConnectionFailedListener listener)
  {
    super(context, context.getMainLooper(), callbacks, listener);
  }
  
  @Override
  protected String bO()
  {
    return "com.google.android.gms.icing.INDEX_SERVICE";
  }
  
  public T sM()
    throws RemoteException
  {
    // An IllegalStateException from ji is rethrown as a RemoteException with the original as its
    // cause, so the ur callers, which declare only RemoteException, see one checked type.
    try
    {
      T service = ji();
      return service;
    }
    catch (IllegalStateException e)
    {
      RemoteException remoteException = new RemoteException();
      remoteException.initCause(e);
      throw remoteException;
    }
  }
}
