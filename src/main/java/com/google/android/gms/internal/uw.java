/*
 * Receives the service's answer and completes one pending call: each of its four us.a callbacks
 * casts the response to the class given at construction and passes it to Fy.f.
 */
package com.google.android.gms.internal;

import android.os.RemoteException;

import com.google.android.gms.common.api.a.b;
import com.google.android.gms.search.corpora.ClearCorpusCall;
import com.google.android.gms.search.corpora.GetCorpusInfoCall;
import com.google.android.gms.search.corpora.GetCorpusStatusCall;
import com.google.android.gms.search.corpora.RequestIndexingCall;

public class uw<R>
  extends us.a
{
  private final b<R> Fy;
  private final Class<R> aMy;
  
  public uw(b<R> callback, Class<R> resultClass)
  {
    this.Fy = callback;
    this.aMy = resultClass;
  }
  
  @Override
  public void a(ClearCorpusCall.Response response)
    throws RemoteException
  {
    // Class.cast lets a null response through but throws ClassCastException on a mismatch, for
    // example a ClearCorpusCall.Response arriving at a uw built with
    // GetCorpusInfoCall.Response.class.
    this.Fy.f(this.aMy.cast(response));
  }
  
  @Override
  public void a(GetCorpusInfoCall.Response response)
    throws RemoteException
  {
    this.Fy.f(this.aMy.cast(response));
  }
  
  @Override
  public void a(GetCorpusStatusCall.Response response)
    throws RemoteException
  {
    this.Fy.f(this.aMy.cast(response));
  }
  
  @Override
  public void a(RequestIndexingCall.Response response)
    throws RemoteException
  {
    this.Fy.f(this.aMy.cast(response));
  }
}
