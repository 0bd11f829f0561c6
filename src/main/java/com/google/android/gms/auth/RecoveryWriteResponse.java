/*
 * Carries a single error string across a Parcel, and RecoveryWriteResponseCreator reads back
 * exactly that one string.
 */
package com.google.android.gms.auth;

import android.os.Parcel;
import android.os.Parcelable;

/** The answer to a write of recovery info; error is null on success. */
public class RecoveryWriteResponse implements Parcelable {
    public static final RecoveryWriteResponseCreator CREATOR = new RecoveryWriteResponseCreator();

    public final String error;

    public RecoveryWriteResponse(String error) {
        this.error = error;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // A null error is written as a null string and read back as null, so a success result
        // survives the round trip.
        parcel.writeString(error);
    }
}
