/*
 * Declares the drive service's calls and the binder glue used to reach it. A client gets an
 * IBinder, turns it into an ab with ab.a.asInterface, and then calls one method per operation.
 * Each call takes a request object and an af that receives the answer. Most operations share the
 * name a and differ only in their request type, so the compiler picks the call from the argument's
 * static type. Calls with no request take only the callbacks.
 */
package com.google.android.gms.drive.internal;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.drive.RealtimeDocumentSyncRequest;

/**
 * The drive service. Each call answers through its callbacks: a response and then nothing else, or
 * onSuccess, or v with the failure.
 */
public interface ab extends IInterface {
    /**
     * The key under which the stub registers itself, and under which asInterface looks it up; the
     * two must match, or the lookup yields null.
     */
    String DESCRIPTOR = "com.google.android.gms.drive.internal.IDriveService";

    /**
     * Overloads of a are chosen at compile time by request type, so passing a null literal needs a
     * cast to pick one.
     */
    void a(QueryRequest request, af callbacks) throws RemoteException;

    void a(CreateContentsRequest request, af callbacks) throws RemoteException;

    void a(GetMetadataRequest request, af callbacks) throws RemoteException;

    /** Requests a sync with the server. */
    void a(af callbacks) throws RemoteException;

    void a(GetDriveIdFromUniqueIdentifierRequest request, af callbacks) throws RemoteException;

    void a(OpenContentsRequest request, af callbacks) throws RemoteException;

    void a(CloseContentsAndUpdateMetadataRequest request, af callbacks) throws RemoteException;

    void a(CloseContentsRequest request, af callbacks) throws RemoteException;

    void a(TrashResourceRequest request, af callbacks) throws RemoteException;

    void a(LoadRealtimeRequest request, af callbacks) throws RemoteException;

    void a(AuthorizeAccessRequest request, af callbacks) throws RemoteException;

    void a(RealtimeDocumentSyncRequest request, af callbacks) throws RemoteException;

    void a(CreateFileRequest request, af callbacks) throws RemoteException;

    void a(CreateFolderRequest request, af callbacks) throws RemoteException;

    /** Reads the upload preferences. */
    void h(af callbacks) throws RemoteException;

    void a(SetFileUploadPreferencesRequest request, af callbacks) throws RemoteException;

    void a(ListParentsRequest request, af callbacks) throws RemoteException;

    void a(SetResourceParentsRequest request, af callbacks) throws RemoteException;

    void a(UpdateMetadataRequest request, af callbacks) throws RemoteException;

    void a(DeleteResourceRequest request, af callbacks) throws RemoteException;

    void b(af callbacks) throws RemoteException;

    void c(af callbacks) throws RemoteException;

    void d(af callbacks) throws RemoteException;

    /** Reads the storage stats. */
    void e(af callbacks) throws RemoteException;

    void f(af callbacks) throws RemoteException;

    /** Reads the drive preferences. */
    void g(af callbacks) throws RemoteException;

    void a(SetDrivePreferencesRequest request, af callbacks) throws RemoteException;

    /**
     * The service's side. The service lives in the process of its host, which hands its binder to
     * the client as is, so the client finds the service as the binder's local interface.
     */
    abstract class a extends Binder implements ab {
        /**
         * Registers this object as its own local interface, which is what lets asInterface find it
         * through queryLocalInterface.
         */
        public a() {
            attachInterface(this, DESCRIPTOR);
        }

        /**
         * Returns null for a null binder, and also for any binder whose local interface is not an
         * ab, such as a proxy to another process, since no proxy is built here.
         */
        public static ab asInterface(IBinder binder) {
            IInterface local = binder == null ? null : binder.queryLocalInterface(DESCRIPTOR);
            return local instanceof ab ? (ab) local : null;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
