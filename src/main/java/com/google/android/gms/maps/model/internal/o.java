/*
 * Declares the map engine's tile request to a provider, plus a Binder base class that providers
 * extend and that dq recovers from a binder.
 */
package com.google.android.gms.maps.model.internal;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.maps.model.Tile;

/** A tile provider that the map engine asks for tiles. */
public interface o extends IInterface {
    String DESCRIPTOR = "com.google.android.gms.maps.model.internal.ITileProviderDelegate";

    Tile getTile(int x, int y, int zoom) throws RemoteException;

    /** The provider's side; the engine finds it as the binder's local interface. */
    abstract class a extends Binder implements o {
        public a() {
            // Registering under DESCRIPTOR is what lets dq find this object again through
            // queryLocalInterface.
            attachInterface(this, DESCRIPTOR);
        }

        /** The provider behind the binder, or null. */
        public static o dq(IBinder binder) {
            // A null binder, or one with no local object under DESCRIPTOR, gives null; dq never
            // builds a proxy.
            IInterface local = binder == null ? null : binder.queryLocalInterface(DESCRIPTOR);
            return local instanceof o ? (o) local : null;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
