/*
 * Holds checkPassword's answer, a status, a strength string and a detail, and sends all three as
 * strings.
 */
package com.google.android.gms.auth.firstparty.dataservice;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.firstparty.shared.Status;

/**
 * The strength of a password as a number in a string (0 or less is weak), with a detail.
 */
public class PasswordCheckResponse implements Parcelable {
    public static final Creator<PasswordCheckResponse> CREATOR = new Creator<PasswordCheckResponse>() {
        public PasswordCheckResponse createFromParcel(Parcel in) {
            // The status crosses as its wire string, so an unrecognized string becomes UNKNOWN and
            // null stays null, as Status.fromWireCode decides.
            return new PasswordCheckResponse(Status.fromWireCode(in.readString()), in.readString(),
                    in.readString());
        }

        public PasswordCheckResponse[] newArray(int size) {
            return new PasswordCheckResponse[size];
        }
    };

    private final Status mStatus;
    private final String mPasswordStrength;
    private final String mDetail;

    public PasswordCheckResponse(Status status, String passwordStrength, String detail) {
        mStatus = status;
        mPasswordStrength = passwordStrength;
        mDetail = detail;
    }

    public Status getStatus() {
        return mStatus;
    }

    public String getPasswordStrength() {
        return mPasswordStrength;
    }

    public String getDetail() {
        return mDetail;
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel out, int flags) {
        // Needs a non-null status, because its wire string is taken from it; a null mStatus ends
        // in a NullPointerException here.
        out.writeString(mStatus.getWire());
        out.writeString(mPasswordStrength);
        out.writeString(mDetail);
    }
}
