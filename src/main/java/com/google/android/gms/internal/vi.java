/*
 * Bridges the UDC callback binder calls and the short-named vi methods in both directions. On the
 * receiving side, a concrete subclass of vi.a gets each UdcCallbacks method from its Stub and
 * forwards it to the matching short method, so an implementer writes only a, b, c, d and the list
 * overload. On the sending side, ei turns a binder into a vi whose short methods go out through
 * the UdcCallbacks proxy. The pairing is fixed: a with bytes to onBytesReceived, b to
 * onBytesSaved, c to onBytesUpdated, d to onBytesDeleted, and a with a list to
 * onSettingStatesReceived.
 */
package com.google.android.gms.internal;

import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.udc.SettingState;

import java.util.List;

/**
 * The UDC callbacks under their short names: the same binder contract as {@link UdcCallbacks}
 * (codes 1-4 carry a Status and bytes, code 5 a Status and setting states), whose Stub carries the
 * calls across.
 */
public interface vi extends IInterface {
    /** Settings fetched (code 1). */
    void a(Status status, byte[] data) throws RemoteException;

    /** Overview config fetched (code 2). */
    void b(Status status, byte[] data) throws RemoteException;

    /** Consent config fetched (code 3). */
    void c(Status status, byte[] data) throws RemoteException;

    /** Consent written (code 4). */
    void d(Status status, byte[] data) throws RemoteException;

    /** Consent status received (code 5). */
    void a(Status status, List<SettingState> settingStates) throws RemoteException;

    /**
     * Stays abstract, so a subclass must supply all five short methods; the overrides below are
     * the only path from an incoming binder call to them.
     */
    abstract class a extends UdcCallbacks.Stub implements vi {
        /** The callbacks behind a binder: a local vi as is, any other binder through UdcCallbacks' proxy. */
        public static vi ei(final IBinder binder) {
            // A null binder yields null rather than a wrapper, so callers must check the result
            // before calling it.
            if (binder == null) {
                return null;
            }
            // In the same process, queryLocalInterface returns the object attached under this
            // descriptor, so an existing vi is handed back unwrapped and calls stay direct.
            IInterface local = binder.queryLocalInterface("com.google.android.gms.udc.internal.IUdcCallbacks");
            if (local instanceof vi) {
                return (vi) local;
            }
            // Any other binder, including a local object that is not a vi, is reached through the
            // UdcCallbacks proxy, and the anonymous vi maps each short method back to its long
            // name.
            final UdcCallbacks remote = UdcCallbacks.Stub.asInterface(binder);
            return new vi() {
                public void a(Status status, byte[] data) throws RemoteException {
                    remote.onBytesReceived(status, data);
                }

                public void b(Status status, byte[] data) throws RemoteException {
                    remote.onBytesSaved(status, data);
                }

                public void c(Status status, byte[] data) throws RemoteException {
                    remote.onBytesUpdated(status, data);
                }

                public void d(Status status, byte[] data) throws RemoteException {
                    remote.onBytesDeleted(status, data);
                }

                public void a(Status status, List<SettingState> settingStates) throws RemoteException {
                    remote.onSettingStatesReceived(status, settingStates);
                }

                // Returns the binder that was passed in, so handing this wrapper back across
                // binder sends the same binder object.
                public IBinder asBinder() {
                    return binder;
                }
            };
        }

        /**
         * Each incoming call is passed on unchanged; the two a overloads are told apart only by
         * their second argument, bytes or a list of setting states.
         */
        @Override
        public void onBytesReceived(Status status, byte[] bytes) throws RemoteException {
            a(status, bytes);
        }

        @Override
        public void onBytesSaved(Status status, byte[] bytes) throws RemoteException {
            b(status, bytes);
        }

        @Override
        public void onBytesUpdated(Status status, byte[] bytes) throws RemoteException {
            c(status, bytes);
        }

        @Override
        public void onBytesDeleted(Status status, byte[] bytes) throws RemoteException {
            d(status, bytes);
        }

        @Override
        public void onSettingStatesReceived(Status status, List<SettingState> list) throws RemoteException {
            a(status, list);
        }
    }
}
