/*
 * Binder interface through which a uh.c result is delivered back to a caller. dR turns an IBinder
 * into a um: it returns the in-process implementation when the binder has one under the descriptor
 * string, and a proxy a_2 otherwise. The proxy writes the interface token, a presence int and the
 * result, then sends transaction 2 one-way. The stub's onTransact checks the token, reads the same
 * layout and calls a on the subclass, so both sides must agree on the code and the field order.
 */
package com.google.android.gms.internal;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract interface um
  extends IInterface
{
  public abstract void a(uh.c result)
    throws RemoteException;
  
  public static abstract class a
    extends Binder
    implements um
  {
    public static um dR(IBinder binder)
    {
      // A null binder gives a null um, which un's stub passes straight on to its service method.
      if (binder == null) {
        return null;
      }
      IInterface localInterface = binder.queryLocalInterface("com.google.android.gms.search.administration.internal.ISearchAdministrationCallbacks");
      if (localInterface == null || !(localInterface instanceof um)) {
        return new a_2(binder);
      }
      return (um)localInterface;
    }
    
    @Override
    public IBinder asBinder()
    {
      return this;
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
        reply.writeString("com.google.android.gms.search.administration.internal.ISearchAdministrationCallbacks");
        return true;
      case 2: 
        data.enforceInterface("com.google.android.gms.search.administration.internal.ISearchAdministrationCallbacks");
        // A leading 0 means the sender passed null, so no body follows and a receives null; reply
        // is never touched because one-way calls have none.
        a(data.readInt() == 0 ? null : uh.c.CREATOR.hA(data));
        return true;
      }
    }
    
    private static class a_2
      implements um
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
      public void a(uh.c result)
        throws RemoteException
      {
        Parcel data = Parcel.obtain();
        try
        {
          data.writeInterfaceToken("com.google.android.gms.search.administration.internal.ISearchAdministrationCallbacks");
          if (result != null)
          {
            data.writeInt(1);
            result.writeToParcel(data, 0);
          }
          else
          {
            data.writeInt(0);
          }
          // Flag 1 makes the call one-way: no reply parcel is passed and the caller does not wait
          // for the receiver to finish.
          this.lh.transact(2, data, null, 1);
        }
        finally
        {
          // data is recycled in finally, so it returns to the pool even when transact throws.
          data.recycle();
        }
      }
    }
  }
}
