/*
 * Declares the auto-backup requests as a binder interface. Each method takes the callbacks that
 * carry its answer, and the service extends the nested abstract class a. asInterface yields the
 * service only when DESCRIPTOR matches the token that a's constructor attached.
 */
package com.google.android.gms.internal;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.photos.autobackup.model.AutoBackupSettings;
import com.google.android.gms.photos.autobackup.model.LocalFolder;
import com.google.android.gms.photos.autobackup.model.SyncSettings;

/**
 * The auto-backup service that the client {@link sc} talks to; each request answers through the
 * {@link sd} callback named beside it.
 */
public interface IAutoBackupService extends IInterface {
    /** Answers a(int, boolean, String). */
    void getSettings(sd callbacks) throws RemoteException;

    /** Answers jD. */
    void enable(sd callbacks, String accountName) throws RemoteException;

    /** Answers jC. */
    void disable(sd callbacks) throws RemoteException;

    /** Answers a(int, SyncSettings). */
    void getSyncSettings(sd callbacks, String accountName) throws RemoteException;

    /** Answers jF. */
    void setSyncSettings(sd callbacks, String accountName, SyncSettings settings) throws RemoteException;

    /** Answers a(int, MigrationStatus). */
    void getMigrationStatus(sd callbacks) throws RemoteException;

    /** Answer a(int, PendingIntent). */
    void getSettingsIntent(sd callbacks) throws RemoteException;

    void getPromoIntent(sd callbacks) throws RemoteException;

    /** Answers a(int, List). */
    void getSettingsList(sd callbacks) throws RemoteException;

    /** Answers jE. */
    void updateSettings(sd callbacks, AutoBackupSettings settings) throws RemoteException;

    /** Answers b(int, List). */
    void getLocalFolders(sd callbacks, String accountName) throws RemoteException;

    /** Answers a(Status, LocalFolder). */
    void setFolderBackupState(sd callbacks, String accountName, LocalFolder folder) throws RemoteException;

    /** Answers a(int, AutoBackupStatus). */
    void getStatus(sd callbacks, String accountName) throws RemoteException;

    /**
     * The service's side. The service lives in the process of its host, which hands its binder to
     * the client as is, so the client finds the service as the binder's local interface.
     */
    abstract class a extends Binder implements IAutoBackupService {
        /**
         * The interface token: attachInterface registers under it and queryLocalInterface looks up
         * by it, so both must use this exact string.
         */
        public static final String DESCRIPTOR = "com.google.android.gms.photos.autobackup.internal.IAutoBackupService";

        public a() {
            // Registers this object as the binder's local interface, so asInterface on this binder
            // returns it.
            attachInterface(this, DESCRIPTOR);
        }

        public static IAutoBackupService asInterface(IBinder binder) {
            // A null binder gives null rather than throwing, and so does a binder with no local
            // interface under DESCRIPTOR.
            IInterface local = binder == null ? null : binder.queryLocalInterface(DESCRIPTOR);
            // The instanceof test also turns a local interface of another type into null, so
            // callers must check for null.
            return local instanceof IAutoBackupService ? (IAutoBackupService) local : null;
        }

        @Override
        public IBinder asBinder() {
            // The service object is its own binder.
            return this;
        }
    }
}
