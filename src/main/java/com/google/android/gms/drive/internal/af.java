/*
 * Declares how the drive service reports back to a caller: one overload of a per response type,
 * plus onSuccess and v for calls that end without a response. The client extends af.a, so its
 * object is both the callbacks and the binder handed to the service.
 */
package com.google.android.gms.drive.internal;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.drive.realtime.internal.s;

/** The callbacks through which the drive service answers a call: one response, onSuccess or v. */
public interface af extends IInterface {
    void a(OnContentsResponse response) throws RemoteException;

    void a(OnDeviceUsagePreferenceResponse response) throws RemoteException;

    void a(OnDownloadProgressResponse response) throws RemoteException;

    void a(OnDriveIdResponse response) throws RemoteException;

    void a(OnDrivePreferencesResponse response) throws RemoteException;

    void a(OnListEntriesResponse response) throws RemoteException;

    void a(OnListParentsResponse response) throws RemoteException;

    /**
     * The only callback that takes a second argument: the s object delivered alongside the load
     * reply.
     */
    void a(OnLoadRealtimeResponse response, s realtime) throws RemoteException;

    void a(OnMetadataResponse response) throws RemoteException;

    void a(OnResourceIdSetResponse response) throws RemoteException;

    void a(OnStorageStatsResponse response) throws RemoteException;

    void a(OnSyncMoreResponse response) throws RemoteException;

    void onSuccess() throws RemoteException;

    void v(Status status) throws RemoteException;

    /** The client's side; the service runs in the client's process and calls it directly. */
    abstract class a extends Binder implements af {
        /**
         * The constructor registers this string as the binder's interface key; any lookup of these
         * callbacks must use the same string.
         */
        public static final String DESCRIPTOR = "com.google.android.gms.drive.internal.IDriveServiceCallbacks";

        public a() {
            attachInterface(this, DESCRIPTOR);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
