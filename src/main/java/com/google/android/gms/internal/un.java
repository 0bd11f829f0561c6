/*
 * Binder interface for sending a uh.b request together with a um callback to a service. dS gives
 * the in-process implementation or a proxy a_2. The proxy marshals the token, a presence int, the
 * request and the callback binder, then makes transaction 2 and waits for it. The stub's
 * onTransact reverses that layout, rebuilds the callback with um.a.dR and calls a. The reply
 * parcel carries only the exception marker; the result object comes back through the um callback.
 */
package com.google.android.gms.internal;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract interface un
  extends IInterface
{
  public abstract void a(uh.b request, um callbacks)
    throws RemoteException;
  
  public static abstract class a
    extends Binder
    implements un
  {
    public static un dS(IBinder binder)
    {
      if (binder == null) {
        return null;
      }
      IInterface localInterface = binder.queryLocalInterface("com.google.android.gms.search.administration.internal.ISearchAdministrationService");
      if (localInterface == null || !(localInterface instanceof un)) {
        return new a_2(binder);
      }
      return (un)localInterface;
    }
    
    @Override
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags)
      throws RemoteException
    {
      switch (code)
      {
      default: 
        return super.onTransact(code, data, reply, flags);
      // interface descriptor query
      case 1598968902: 
        reply.writeString("com.google.android.gms.search.administration.internal.ISearchAdministrationService");
        return true;
      case 2: 
        data.enforceInterface("com.google.android.gms.search.administration.internal.ISearchAdministrationService");
        // The request is read before the binder because the proxy writes it first; swapping the
        // order would misread both.
        a(data.readInt() == 0 ? null : uh.b.CREATOR.hz(data), um.a.dR(data.readStrongBinder()));
        // Marks the call as having thrown nothing, which the proxy's reply.readException checks.
        reply.writeNoException();
        return true;
      }
    }
    
    private static class a_2
      implements un
    {
      private IBinder lh;
      
      a_2(IBinder binder)
      {
        this.lh = binder;
      }
      
      @Override
      public void a(uh.b request, um callbacks)
        throws RemoteException
      {
        // Stays null when no callback is given, so a null binder is written and the receiving stub
        // hands a null um to the service.
        IBinder binder = null;
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try
        {
          data.writeInterfaceToken("com.google.android.gms.search.administration.internal.ISearchAdministrationService");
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
          // Flag 0 makes the call block until the service returns, so reply is filled before it is
          // read.
          this.lh.transact(2, data, reply, 0);
          // Rethrows on this side an exception that the remote stub recorded in the reply.
          reply.readException();
        }
        finally
        {
          // Both parcels go back to the pool in finally, even when transact or readException
          // throws.
          reply.recycle();
          data.recycle();
        }
      }
      
      @Override
      public IBinder asBinder()
      {
        return this.lh;
      }
    }
  }
}
