/*
 * Base callback with a no-op for every service reply, so each subclass overrides only the replies
 * its request produces and any other reply is ignored without error. Typed replies arrive through
 * the a overloads, a plain completion through onSuccess, and failure through v with a Status.
 * Subclasses such as bg, az and the nested callbacks in p forward these to a result holder.
 */
package com.google.android.gms.drive.internal;

import android.os.RemoteException;

import com.google.android.gms.common.api.Status;

public class c extends af.a {
    public c() {
    }

    public void a(OnContentsResponse onContentsResponse) throws RemoteException {
    }

    public void a(OnDeviceUsagePreferenceResponse onDeviceUsagePreferenceResponse) throws RemoteException {
    }

    public void a(OnDownloadProgressResponse onDownloadProgressResponse) throws RemoteException {
    }

    public void a(OnDriveIdResponse driveIdResponse) throws RemoteException {
    }

    public void a(OnDrivePreferencesResponse onDrivePreferencesResponse) throws RemoteException {
    }

    public void a(OnListEntriesResponse onListEntriesResponse) throws RemoteException {
    }

    public void a(OnListParentsResponse onListParentsResponse) throws RemoteException {
    }

    public void a(OnLoadRealtimeResponse onLoadRealtimeResponse, com.google.android.gms.drive.realtime.internal.s realtime) throws RemoteException {
    }

    public void a(OnMetadataResponse onMetadataResponse) throws RemoteException {
    }

    public void a(OnResourceIdSetResponse onResourceIdSetResponse) throws RemoteException {
    }

    public void a(OnStorageStatsResponse onStorageStatsResponse) throws RemoteException {
    }

    public void a(OnSyncMoreResponse onSyncMoreResponse) throws RemoteException {
    }

    public void onSuccess() throws RemoteException {
    }

    /**
     * Empty here; each subclass that holds a result overrides it to report the failure status.
     */
    public void v(Status status) throws RemoteException {
    }
}
