/*
 * Value object for the logging client, sent beside every batch of events to
 * PlayLoggerService.logEvents. Its fields are public and final and are set once in the
 * constructor. ClientInfoCreator writes it to a Parcel and, as CREATOR, is what Android uses to
 * rebuild it.
 */
package com.google.android.gms.internal;

import android.os.Parcel;

import com.google.android.gms.common.internal.safeparcel.SafeParcelable;

/** The app that logs an event: its package, log source, account and logging settings. */
public class ClientInfo implements SafeParcelable {
    /**
     * Android looks this field up by name when rebuilding a ClientInfo from a Parcel.
     */
    public static final ClientInfoCreator CREATOR = new ClientInfoCreator();

    public final int versionCode;
    public final String packageName;
    public final int packageVersionCode;
    public final int logSource;
    public final String uploadAccountName;
    public final String loggingId;
    public final boolean logAndroidId;
    public final String logSourceName;

    public ClientInfo(int versionCode, String packageName, int packageVersionCode, int logSource,
            String uploadAccountName, String loggingId, boolean logAndroidId, String logSourceName) {
        this.versionCode = versionCode;
        this.packageName = packageName;
        this.packageVersionCode = packageVersionCode;
        this.logSource = logSource;
        this.uploadAccountName = uploadAccountName;
        this.loggingId = loggingId;
        this.logAndroidId = logAndroidId;
        this.logSourceName = logSourceName;
    }

    @Override
    public int describeContents() {
        // Zero means no file descriptors or other special objects are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Delegates to ClientInfoCreator, which as CREATOR also handles reading, so both
        // directions of the format sit in one class.
        ClientInfoCreator.writeClientInfo(this, parcel, flags);
    }
}
