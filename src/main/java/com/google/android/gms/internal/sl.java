/*
 * Pairs a Status with a PendingIntent for AutoBackupApi.PendingIntentResult, and stores both as
 * passed.
 */
package com.google.android.gms.internal;

import android.app.PendingIntent;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.photos.autobackup.AutoBackupApi;

/** The answer to a PendingIntent request. */
public class sl implements AutoBackupApi.PendingIntentResult {
    private final Status status;
    private final PendingIntent pendingIntent;

    public sl(Status status, PendingIntent pendingIntent) {
        this.status = status;
        this.pendingIntent = pendingIntent;
    }

    @Override
    public Status getStatus() {
        return status;
    }

    @Override
    public PendingIntent getPendingIntent() {
        // Returns the same PendingIntent object the constructor was given, or null if it was given
        // null.
        return pendingIntent;
    }
}
