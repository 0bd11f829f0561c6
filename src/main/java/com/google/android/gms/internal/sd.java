/*
 * Declares the callbacks through which the auto-backup service answers. Each answer carries a
 * status code plus the data of one kind of request. sc passes an sd with every request. The nested
 * abstract a is the local Binder side: it registers itself under the callbacks descriptor, so a
 * lookup of that descriptor on its own binder in the same process finds the object itself.
 */
package com.google.android.gms.internal;

import android.app.PendingIntent;
import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.photos.autobackup.model.AutoBackupSettings;
import com.google.android.gms.photos.autobackup.model.AutoBackupStatus;
import com.google.android.gms.photos.autobackup.model.LocalFolder;
import com.google.android.gms.photos.autobackup.model.MigrationStatus;
import com.google.android.gms.photos.autobackup.model.SyncSettings;

import java.util.List;

/**
 * The auto-backup service's answers to the client {@link sc}, one callback for each kind of
 * answer. The callbacks live in the client's process; the service is handed them as they are (see
 * {@link IAutoBackupService}).
 */
public interface sd extends IInterface {
    /**
     * The overloads of a differ only in the types after the first parameter, so a null argument
     * needs a cast to pick the intended one.
     */
    void a(int statusCode, PendingIntent pendingIntent) throws RemoteException;

    void a(int statusCode, AutoBackupStatus status) throws RemoteException;

    void a(int statusCode, MigrationStatus status) throws RemoteException;

    void a(int statusCode, SyncSettings syncSettings) throws RemoteException;

    void a(int statusCode, List<AutoBackupSettings> list) throws RemoteException;

    /** The answer to the settings request: whether auto-backup is on, and the promo text. */
    void a(int statusCode, boolean enabled, String promoText) throws RemoteException;

    /**
     * Unlike every other answer, this one takes a full Status object rather than an int code.
     */
    void a(Status status, LocalFolder localFolder) throws RemoteException;

    /**
     * This cannot share the name a with a(int, List<AutoBackupSettings>), because both erase to
     * (int, List) and Java rejects such a pair.
     */
    void b(int statusCode, List<LocalFolder> list) throws RemoteException;

    /** Auto-backup was turned off. */
    void jC(int statusCode) throws RemoteException;

    /** Auto-backup was turned on. */
    void jD(int statusCode) throws RemoteException;

    /** An account's settings were updated. */
    void jE(int statusCode) throws RemoteException;

    /** An account's sync settings were set. */
    void jF(int statusCode) throws RemoteException;

    abstract class a extends Binder implements sd {
        public static final String DESCRIPTOR = "com.google.android.gms.photos.autobackup.internal.IAutoBackupCallbacks";

        public a() {
            attachInterface(this, DESCRIPTOR);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
