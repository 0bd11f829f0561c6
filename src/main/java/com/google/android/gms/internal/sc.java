/*
 * Extends i to connect to the auto-backup service. It supplies the service's action string and
 * interface descriptor, and turns a binder into an IAutoBackupService. In a(q, i.d) it passes the
 * broker the callbacks, a fixed number, the package name and an empty Bundle. Each public method
 * forwards one request to the object ji() returns, along with the caller's sd. The answer comes
 * back later through one of the sd callbacks rather than as a return value. Every call can throw
 * RemoteException, which is passed on to the caller.
 */
package com.google.android.gms.internal;

import android.content.Context;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Looper;
import android.os.RemoteException;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.internal.i;
import com.google.android.gms.common.internal.q;
import com.google.android.gms.photos.autobackup.model.AutoBackupSettings;
import com.google.android.gms.photos.autobackup.model.LocalFolder;
import com.google.android.gms.photos.autobackup.model.SyncSettings;

/** The auto-backup client: binds the auto-backup service and hands it each call's callbacks. */
public class sc extends i<IAutoBackupService> {
    public sc(Context context, Looper looper, GoogleApiClient.ConnectionCallbacks callbacks,
            GoogleApiClient.OnConnectionFailedListener listener) {
        super(context, looper, callbacks, listener);
    }

    @Override
    protected String bO() {
        return "com.google.android.gms.photos.autobackup.service.START";
    }

    @Override
    protected String bP() {
        return IAutoBackupService.a.DESCRIPTOR;
    }

    @Override
    protected IAutoBackupService q(IBinder binder) {
        // The conversion goes through IAutoBackupService.a.asInterface, which pairs with the
        // descriptor that bP returns.
        return IAutoBackupService.a.asInterface(binder);
    }

    @Override
    protected void a(q broker, i.d callbacks) throws RemoteException {
        // The package name is the only value taken from the caller's context; the number and the
        // empty Bundle never change, and tw passes the same ones.
        broker.i(callbacks, 6776000, getContext().getPackageName(), new Bundle());
    }

    /**
     * Method names do not follow the operation, and overloads differ only by parameter types:
     * c(sd) asks for the promo intent while c(sd, String) enables backup, so check the signature
     * before changing a call.
     */
    public void a(sd callbacks) throws RemoteException {
        ji().getSettings(callbacks);
    }

    public void c(sd callbacks, String accountName) throws RemoteException {
        ji().enable(callbacks, accountName);
    }

    public void e(sd callbacks) throws RemoteException {
        ji().disable(callbacks);
    }

    public void d(sd callbacks, String accountName) throws RemoteException {
        ji().getSyncSettings(callbacks, accountName);
    }

    public void a(sd callbacks, String accountName, SyncSettings settings) throws RemoteException {
        ji().setSyncSettings(callbacks, accountName, settings);
    }

    public void f(sd callbacks) throws RemoteException {
        ji().getMigrationStatus(callbacks);
    }

    public void b(sd callbacks) throws RemoteException {
        ji().getSettingsIntent(callbacks);
    }

    public void c(sd callbacks) throws RemoteException {
        ji().getPromoIntent(callbacks);
    }

    public void d(sd callbacks) throws RemoteException {
        ji().getSettingsList(callbacks);
    }

    public void a(sd callbacks, AutoBackupSettings settings) throws RemoteException {
        ji().updateSettings(callbacks, settings);
    }

    public void a(sd callbacks, String accountName) throws RemoteException {
        ji().getLocalFolders(callbacks, accountName);
    }

    public void a(sd callbacks, String accountName, LocalFolder folder) throws RemoteException {
        ji().setFolderBackupState(callbacks, accountName, folder);
    }

    public void b(sd callbacks, String accountName) throws RemoteException {
        ji().getStatus(callbacks, accountName);
    }
}
