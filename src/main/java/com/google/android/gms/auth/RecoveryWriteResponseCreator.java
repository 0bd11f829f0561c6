/*
 * Rebuilds a RecoveryWriteResponse from the one string its writeToParcel writes. createFromParcel
 * only forwards to ae, and newArray makes an array of nulls for the caller to fill.
 */
package com.google.android.gms.auth;

import android.os.Parcel;
import android.os.Parcelable;

/** Reads a {@link RecoveryWriteResponse} in the order its writeToParcel writes it. */
public class RecoveryWriteResponseCreator implements Parcelable.Creator<RecoveryWriteResponse> {
    public RecoveryWriteResponse ae(Parcel parcel) {
        return new RecoveryWriteResponse(parcel.readString());
    }

    @Override
    public RecoveryWriteResponse createFromParcel(Parcel parcel) {
        return ae(parcel);
    }

    @Override
    public RecoveryWriteResponse[] newArray(int size) {
        return new RecoveryWriteResponse[size];
    }
}
