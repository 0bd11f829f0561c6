/*
 * Carries one unsubscribe across a parcel and writes the version, type, listener binder and an
 * optional PendingIntent itself. The reader in CREATOR mirrors writeToParcel field for field, so
 * the two must change together.
 */
package com.google.android.gms.internal;

import android.app.PendingIntent;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelable;

/**
 * An unsubscribe: type 1 ends the subscription that tells the listener, type 2 the one that tells
 * the PendingIntent, type 3 all of the app's subscriptions.
 */
public class of implements SafeParcelable {
    public static final Parcelable.Creator<of> CREATOR = new Parcelable.Creator<of>() {
        @Override
        public of createFromParcel(Parcel parcel) {
            int versionCode = parcel.readInt();
            int type = parcel.readInt();
            IBinder listener = parcel.readStrongBinder();
            // The int before the PendingIntent tells whether one follows. A 0 yields null and
            // nothing more is read; any other value reads a PendingIntent from the rest of the
            // parcel.
            return new of(versionCode, type, listener, parcel.readInt() != 0 ? PendingIntent.CREATOR.createFromParcel(parcel) : null);
        }

        @Override
        public of[] newArray(int size) {
            return new of[size];
        }
    };

    private final int versionCode;
    public final int type;
    public final IBinder listener;
    public final PendingIntent pendingIntent;

    public of(int versionCode, int type, IBinder listener, PendingIntent pendingIntent) {
        this.versionCode = versionCode;
        this.type = type;
        this.listener = listener;
        this.pendingIntent = pendingIntent;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(versionCode);
        parcel.writeInt(type);
        parcel.writeStrongBinder(listener);
        // Writes 1 or 0 so the reader knows whether PendingIntent data follows; without this
        // marker a null target could not be told apart from one that is present.
        parcel.writeInt(pendingIntent != null ? 1 : 0);
        if (pendingIntent != null) {
            pendingIntent.writeToParcel(parcel, flags);
        }
    }
}
