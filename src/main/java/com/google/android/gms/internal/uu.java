/*
 * Client for the corpora service, built the same way as uo. q turns the connected binder into a ut
 * through ut.a.dV, and bP gives that service's descriptor. a passes the broker a g built with 36
 * and the package name.
 */
package com.google.android.gms.internal;

import android.content.Context;
import android.os.IBinder;
import android.os.RemoteException;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.internal.g;
import com.google.android.gms.common.internal.i;
import com.google.android.gms.common.internal.q;

public class uu
  extends uq<ut>
{
  public uu(Context context, GoogleApiClient.ConnectionCallbacks callbacks, GoogleApiClient.OnConnectionFailedListener listener)
  {
    super(context, callbacks, listener);
  }
  
  @Override
  protected ut q(IBinder binder)
  {
    return dW(binder);
  }
  
  @Override
  protected String bP()
  {
    return "com.google.android.gms.search.corpora.internal.ISearchCorporaService";
  }
  
  protected ut dW(IBinder binder)
  {
    return ut.a.dV(binder);
  }
  
  @Override
  protected void a(q broker, i.d callbacks)
    throws RemoteException
  {
    broker.a(callbacks, new g(36).bn(getContext().getPackageName()));
  }
}
