/*
 * Defines a Binder interface under the IConfigService descriptor with two calls: y returns bytes
 * for a package and key, and getValuesByPrefix returns a map for a package and prefix. The nested
 * stub a receives transactions and dispatches code 2 to y and code 3 to getValuesByPrefix. Its
 * private proxy a_2 sends those same codes over a remote IBinder. bj chooses between a
 * same-process implementation and a new proxy.
 */
package com.google.android.gms.internal;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.HashMap;
import java.util.Map;

public abstract interface ku extends IInterface
{
  public abstract byte[] y(String packageName, String key)
    throws RemoteException;

  public abstract Map getValuesByPrefix(String packageName, String prefix)
    throws RemoteException;

  public static abstract class a extends Binder
    implements ku
  {
    public a()
    {
      attachInterface(this, "com.google.android.gms.config.internal.IConfigService");
    }

    public IBinder asBinder()
    {
      return this;
    }

    public static ku bj(IBinder binder)
    {
      if (binder == null)
        return null;
      // queryLocalInterface finds an object only when the binder lives in this process and was
      // attached under the same descriptor; otherwise calls must go through the proxy.
      IInterface local = binder.queryLocalInterface("com.google.android.gms.config.internal.IConfigService");
      if ((local == null) || (!(local instanceof ku)))
        return new a_2(binder);
      return (ku)local;
    }

    public boolean onTransact(int code, Parcel data, Parcel reply, int flags)
      throws RemoteException
    {
      switch (code)
      {
      // Answers this code by writing the descriptor string, with no interface check.
      case 1598968902:
        reply.writeString("com.google.android.gms.config.internal.IConfigService");
        return true;
      case 3:
      {
        // Rejects the call unless the sender wrote the matching interface token; the two strings
        // are then read in the order the proxy writes them.
        data.enforceInterface("com.google.android.gms.config.internal.IConfigService");
        String packageName = data.readString();
        String prefix = data.readString();
        Map values = getValuesByPrefix(packageName, prefix);
        // writeNoException must come before the result, because the proxy calls readException
        // before reading the map.
        reply.writeNoException();
        reply.writeMap(values);
        return true;
      }
      case 2:
      {
        data.enforceInterface("com.google.android.gms.config.internal.IConfigService");
        String packageName = data.readString();
        String key = data.readString();
        byte[] bytes = y(packageName, key);
        reply.writeNoException();
        reply.writeByteArray(bytes);
        return true;
      }
      default:
        return super.onTransact(code, data, reply, flags);
      }
    }

    private static class a_2
      implements ku
    {
      private IBinder lh;

      a_2(IBinder lh)
      {
        this.lh = lh;
      }

      public IBinder asBinder()
      {
        return this.lh;
      }

      public byte[] y(String packageName, String key)
        throws RemoteException
      {
        Parcel request = Parcel.obtain();
        Parcel response = Parcel.obtain();
        try
        {
          request.writeInterfaceToken("com.google.android.gms.config.internal.IConfigService");
          request.writeString(packageName);
          request.writeString(key);
          // Flag 0 makes a blocking call that waits for the reply.
          this.lh.transact(2, request, response, 0);
          response.readException();
          byte[] bytes = response.createByteArray();
          return bytes;
        }
        finally
        {
          // Both parcels are recycled even when transact or readException throws.
          response.recycle();
          request.recycle();
        }
      }

      public Map getValuesByPrefix(String packageName, String prefix)
        throws RemoteException
      {
        Parcel request = Parcel.obtain();
        Parcel response = Parcel.obtain();
        try
        {
          request.writeInterfaceToken("com.google.android.gms.config.internal.IConfigService");
          request.writeString(packageName);
          request.writeString(prefix);
          this.lh.transact(3, request, response, 0);
          response.readException();
          // readHashMap uses this proxy class's loader for any Parcelable values in the map.
          HashMap values = response.readHashMap(getClass().getClassLoader());
          return values;
        }
        finally
        {
          response.recycle();
          request.recycle();
        }
      }
    }
  }
}
