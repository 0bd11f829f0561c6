/*
 * Binder interface for four corpus operations, each sending a request object and a us callback to
 * a service. dV returns the in-process implementation or a proxy a_2. Each proxy method writes the
 * token, a presence int, the request and the callback binder, then blocks on its own transaction
 * code. The stub's onTransact maps the code back to the matching overload: 2 for indexing, 3 for
 * clearing, 4 for status and 5 for info.
 */
package com.google.android.gms.internal;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.search.corpora.ClearCorpusCall;
import com.google.android.gms.search.corpora.GetCorpusInfoCall;
import com.google.android.gms.search.corpora.GetCorpusStatusCall;
import com.google.android.gms.search.corpora.RequestIndexingCall;

/**
 * The four overloads share the name a and differ only in the request type, so the static type of
 * the argument picks one at compile time.
 */
public abstract interface ut
  extends IInterface
{
  public abstract void a(ClearCorpusCall.b request, us callbacks)
    throws RemoteException;
  
  public abstract void a(GetCorpusInfoCall.b request, us callbacks)
    throws RemoteException;
  
  public abstract void a(GetCorpusStatusCall.b request, us callbacks)
    throws RemoteException;
  
  public abstract void a(RequestIndexingCall.b request, us callbacks)
    throws RemoteException;
  
  public static abstract class a
    extends Binder
    implements ut
  {
    public static ut dV(IBinder binder)
    {
      if (binder == null) {
        return null;
      }
      // This descriptor must equal the token every proxy writes and every stub case enforces; on a
      // mismatch, enforceInterface rejects the call.
      IInterface localInterface = binder.queryLocalInterface("com.google.android.gms.search.corpora.internal.ISearchCorporaService");
      if (localInterface == null || !(localInterface instanceof ut)) {
        return new a_2(binder);
      }
      return (ut)localInterface;
    }
    
    @Override
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags)
      throws RemoteException
    {
      // Each case reads the layout the matching proxy writes: a 0 or 1 int, the request body when
      // it is 1, then the callback binder.
      switch (code)
      {
      default: 
        return super.onTransact(code, data, reply, flags);
      // interface descriptor query
      case 1598968902: 
        reply.writeString("com.google.android.gms.search.corpora.internal.ISearchCorporaService");
        return true;
      case 2: 
        data.enforceInterface("com.google.android.gms.search.corpora.internal.ISearchCorporaService");
        // A leading 0 gives a null request; the callback binder is still read, since the proxy
        // always writes it.
        a(data.readInt() != 0 ? RequestIndexingCall.b.CREATOR.hH(data) : null, us.a.dU(data.readStrongBinder()));
        // The proxy's reply.readException checks this marker, so every handled code must write it.
        reply.writeNoException();
        return true;
      case 3: 
        data.enforceInterface("com.google.android.gms.search.corpora.internal.ISearchCorporaService");
        a(data.readInt() != 0 ? ClearCorpusCall.b.CREATOR.hB(data) : null, us.a.dU(data.readStrongBinder()));
        reply.writeNoException();
        return true;
      case 4: 
        data.enforceInterface("com.google.android.gms.search.corpora.internal.ISearchCorporaService");
        a(data.readInt() != 0 ? GetCorpusStatusCall.b.CREATOR.hF(data) : null, us.a.dU(data.readStrongBinder()));
        reply.writeNoException();
        return true;
      case 5: 
        data.enforceInterface("com.google.android.gms.search.corpora.internal.ISearchCorporaService");
        a(data.readInt() != 0 ? GetCorpusInfoCall.b.CREATOR.hD(data) : null, us.a.dU(data.readStrongBinder()));
        reply.writeNoException();
        return true;
      }
    }
    
    /**
     * Proxy for a service in another process; lh is the remote binder that each method transacts
     * on.
     */
    private static class a_2
      implements ut
    {
      private IBinder lh;
      
      a_2(IBinder binder)
      {
        this.lh = binder;
      }
      
      @Override
      public IBinder asBinder()
      {
        return this.lh;
      }
      
      @Override
      public void a(ClearCorpusCall.b request, us callbacks)
        throws RemoteException
      {
        IBinder binder = null;
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try
        {
          data.writeInterfaceToken("com.google.android.gms.search.corpora.internal.ISearchCorporaService");
          // A null request writes only the 0 marker, which the stub turns back into null.
          if (request != null)
          {
            data.writeInt(1);
            request.writeToParcel(data, 0);
          }
          else
          {
            data.writeInt(0);
          }
          // A null callback is sent as a null binder, and the stub then hands the service a null
          // us.
          if (callbacks != null) {
            binder = callbacks.asBinder();
          }
          data.writeStrongBinder(binder);
          // Code 3 must stay paired with the ClearCorpusCall case in onTransact; flag 0 waits for
          // the reply.
          this.lh.transact(3, data, reply, 0);
          reply.readException();
        }
        finally
        {
          // Both parcels are recycled in finally, so a throwing transact or readException does not
          // leak them.
          reply.recycle();
          data.recycle();
        }
      }
      
      @Override
      public void a(GetCorpusInfoCall.b request, us callbacks)
        throws RemoteException
      {
        IBinder binder = null;
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try
        {
          data.writeInterfaceToken("com.google.android.gms.search.corpora.internal.ISearchCorporaService");
          if (request != null)
          {
            data.writeInt(1);
            request.writeToParcel(data, 0);
          }
          else
          {
            data.writeInt(0);
          }
          if (callbacks != null) {
            binder = callbacks.asBinder();
          }
          data.writeStrongBinder(binder);
          // The code here is 5, not 4: the methods are listed in a different order from their
          // codes, so each code must be checked against the stub case it targets.
          this.lh.transact(5, data, reply, 0);
          reply.readException();
        }
        finally
        {
          reply.recycle();
          data.recycle();
        }
      }
      
      @Override
      public void a(GetCorpusStatusCall.b request, us callbacks)
        throws RemoteException
      {
        IBinder binder = null;
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try
        {
          data.writeInterfaceToken("com.google.android.gms.search.corpora.internal.ISearchCorporaService");
          if (request != null)
          {
            data.writeInt(1);
            request.writeToParcel(data, 0);
          }
          else
          {
            data.writeInt(0);
          }
          if (callbacks != null) {
            binder = callbacks.asBinder();
          }
          data.writeStrongBinder(binder);
          // Code 4 routes to the GetCorpusStatusCall case.
          this.lh.transact(4, data, reply, 0);
          reply.readException();
        }
        finally
        {
          reply.recycle();
          data.recycle();
        }
      }
      
      @Override
      public void a(RequestIndexingCall.b request, us callbacks)
        throws RemoteException
      {
        IBinder binder = null;
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try
        {
          data.writeInterfaceToken("com.google.android.gms.search.corpora.internal.ISearchCorporaService");
          if (request != null)
          {
            data.writeInt(1);
            request.writeToParcel(data, 0);
          }
          else
          {
            data.writeInt(0);
          }
          if (callbacks != null) {
            binder = callbacks.asBinder();
          }
          data.writeStrongBinder(binder);
          // Code 2 routes to the RequestIndexingCall case.
          this.lh.transact(2, data, reply, 0);
          reply.readException();
        }
        finally
        {
          reply.recycle();
          data.recycle();
        }
      }
    }
  }
}
