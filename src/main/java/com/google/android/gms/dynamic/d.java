/*
 * Defines the binder type for object wrappers: a is a Binder registered under DESCRIPTOR, and
 * Proxy wraps a binder whose local interface is not a d. bK turns any IBinder back into a d, so a
 * wrapper that stays in its own process comes back as the same object.
 */
package com.google.android.gms.dynamic;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

/** A binder that stands for an object of this process (see {@link e}). */
public interface d extends IInterface {
    abstract class a extends Binder implements d {
        static final String DESCRIPTOR = "com.google.android.gms.dynamic.IObjectWrapper";

        public a() {
            // attachInterface makes queryLocalInterface on this binder return this object, so bK
            // hands it back without making a Proxy.
            attachInterface(this, DESCRIPTOR);
        }

        /** The wrapper the binder holds; a binder from elsewhere is kept as it is. */
        public static d bK(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            // A Proxy only keeps the binder, and its asBinder returns that binder. That binder is
            // never an e, because an e would have been found locally, so e.i rejects a Proxy.
            return local instanceof d ? (d) local : new Proxy(binder);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        private static final class Proxy implements d {
            private final IBinder remote;

            Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }
        }
    }
}
