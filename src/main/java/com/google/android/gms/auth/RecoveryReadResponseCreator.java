/*
 * Rebuilds a RecoveryReadResponse from three strings; createFromParcel only forwards to ac.
 */
package com.google.android.gms.auth;

import android.os.Parcel;
import android.os.Parcelable;

/** Reads a {@link RecoveryReadResponse} in the order its writeToParcel writes it. */
public class RecoveryReadResponseCreator implements Parcelable.Creator<RecoveryReadResponse> {
    public RecoveryReadResponse ac(Parcel parcel) {
        // Arguments are evaluated left to right, so the reads land in phoneNumber, secondaryEmail
        // and error, matching the write order.
        return new RecoveryReadResponse(parcel.readString(), parcel.readString(), parcel.readString());
    }

    @Override
    public RecoveryReadResponse createFromParcel(Parcel parcel) {
        return ac(parcel);
    }

    @Override
    public RecoveryReadResponse[] newArray(int size) {
        return new RecoveryReadResponse[size];
    }
}
