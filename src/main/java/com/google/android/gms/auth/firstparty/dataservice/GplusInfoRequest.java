/*
 * Carries only an account name across a Parcel, as one string that CREATOR passes straight to the
 * constructor.
 */
package com.google.android.gms.auth.firstparty.dataservice;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Asks for the profile information of an account.
 */
public class GplusInfoRequest implements Parcelable {
    public static final Creator<GplusInfoRequest> CREATOR = new Creator<GplusInfoRequest>() {
        public GplusInfoRequest createFromParcel(Parcel in) {
            return new GplusInfoRequest(in.readString());
        }

        public GplusInfoRequest[] newArray(int size) {
            return new GplusInfoRequest[size];
        }
    };

    /**
     * Final and set only in the constructor, so a request cannot change after it is made. A null
     * name survives the Parcel as null.
     */
    private final String mAccountName;

    public GplusInfoRequest(String accountName) {
        mAccountName = accountName;
    }

    public String getAccountName() {
        return mAccountName;
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel out, int flags) {
        out.writeString(mAccountName);
    }
}
