/*
 * Client for the search administration service. q turns the connected binder into an un through
 * un.a.dS, and bP gives that service's descriptor. a passes the broker a g built with 30 and the
 * app's package name. The action string comes from uq.
 */
package com.google.android.gms.internal;

import android.content.Context;
import android.os.IBinder;
import android.os.RemoteException;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.internal.g;
import com.google.android.gms.common.internal.i;
import com.google.android.gms.common.internal.q;

public class uo
  extends uq<un>
{
  public uo(Context context, GoogleApiClient.ConnectionCallbacks callbacks, GoogleApiClient.OnConnectionFailedListener listener)
  {
    super(context, callbacks, listener);
  }
  
  @Override
  protected un q(IBinder binder)
  {
    return dT(binder);
  }
  
  @Override
  protected String bP()
  {
    return "com.google.android.gms.search.administration.internal.ISearchAdministrationService";
  }
  
  protected un dT(IBinder binder)
  {
    return un.a.dS(binder);
  }
  
  @Override
  protected void a(q broker, i.d callbacks)
    throws RemoteException
  {
    broker.a(callbacks, new g(30).bn(getContext().getPackageName()));
  }
}
