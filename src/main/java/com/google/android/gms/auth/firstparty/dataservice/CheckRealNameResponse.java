/*
 * Carries only a Status across a Parcel, written as the string from getWire and rebuilt on read
 * with Status.fromWireCode.
 */
package com.google.android.gms.auth.firstparty.dataservice;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.firstparty.shared.Status;

/**
 * Whether the real name was accepted.
 */
public class CheckRealNameResponse implements Parcelable {
    public static final Creator<CheckRealNameResponse> CREATOR = new Creator<CheckRealNameResponse>() {
        public CheckRealNameResponse createFromParcel(Parcel in) {
            // This single readString must stay paired with the single writeString in
            // writeToParcel.
            return new CheckRealNameResponse(Status.fromWireCode(in.readString()));
        }

        public CheckRealNameResponse[] newArray(int size) {
            return new CheckRealNameResponse[size];
        }
    };

    private final Status mStatus;

    public CheckRealNameResponse(Status status) {
        mStatus = status;
    }

    public Status getStatus() {
        return mStatus;
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel out, int flags) {
        // The status must be non-null when this object is parcelled, because getWire is called on
        // it.
        out.writeString(mStatus.getWire());
    }
}
