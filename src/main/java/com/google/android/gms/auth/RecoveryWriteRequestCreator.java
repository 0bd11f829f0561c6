/*
 * Rebuilds a RecoveryWriteRequest from three strings; createFromParcel only forwards to ad.
 */
package com.google.android.gms.auth;

import android.os.Parcel;
import android.os.Parcelable;

/** Reads a {@link RecoveryWriteRequest} in the order its writeToParcel writes it. */
public class RecoveryWriteRequestCreator implements Parcelable.Creator<RecoveryWriteRequest> {
    public RecoveryWriteRequest ad(Parcel parcel) {
        // Left-to-right argument evaluation maps the three reads to accountName, phoneNumber and
        // secondaryEmail, the order writeToParcel uses.
        return new RecoveryWriteRequest(parcel.readString(), parcel.readString(), parcel.readString());
    }

    @Override
    public RecoveryWriteRequest createFromParcel(Parcel parcel) {
        return ad(parcel);
    }

    @Override
    public RecoveryWriteRequest[] newArray(int size) {
        return new RecoveryWriteRequest[size];
    }
}
