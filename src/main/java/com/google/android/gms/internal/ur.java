/*
 * Base for calls that run against a uq client; its constructor passes two nulls upward, and
 * subclasses must implement a(C).
 */
package com.google.android.gms.internal;

import android.os.RemoteException;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.a;

public abstract class ur<R extends Result, C extends uq<?>>
  extends a.a_2<R, C>
{
  protected ur()
  {
    super(null, null);
  }
  
  @Override
  protected abstract void a(C client)
    throws RemoteException;
}
