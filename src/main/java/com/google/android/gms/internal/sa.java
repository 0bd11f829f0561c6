/*
 * Callback base whose twelve methods all have empty bodies, so a subclass overrides only the
 * callback its request expects and any other callback the service makes has no effect.
 */
package com.google.android.gms.internal;

import android.app.PendingIntent;
import android.os.RemoteException;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.photos.autobackup.model.AutoBackupSettings;
import com.google.android.gms.photos.autobackup.model.AutoBackupStatus;
import com.google.android.gms.photos.autobackup.model.LocalFolder;
import com.google.android.gms.photos.autobackup.model.MigrationStatus;
import com.google.android.gms.photos.autobackup.model.SyncSettings;

import java.util.List;

/**
 * Each override in sb sets its call's result, so a callback the subclass did not override sets no
 * result.
 */
public abstract class sa extends sd.a {
    @Override
    public void a(int statusCode, PendingIntent pendingIntent) {
    }

    @Override
    public void a(int statusCode, AutoBackupStatus status) {
    }

    @Override
    public void a(int statusCode, MigrationStatus status) {
    }

    @Override
    public void a(int statusCode, SyncSettings syncSettings) {
    }

    @Override
    public void a(int statusCode, List<AutoBackupSettings> list) {
    }

    @Override
    public void a(int statusCode, boolean enabled, String promoText) {
    }

    /**
     * Unlike the others, this callback receives a whole Status instead of an int code and may
     * throw RemoteException.
     */
    @Override
    public void a(Status status, LocalFolder localFolder) throws RemoteException {
    }

    @Override
    public void b(int statusCode, List<LocalFolder> list) {
    }

    @Override
    public void jC(int statusCode) {
    }

    @Override
    public void jD(int statusCode) {
    }

    @Override
    public void jE(int statusCode) {
    }

    @Override
    public void jF(int statusCode) {
    }
}
