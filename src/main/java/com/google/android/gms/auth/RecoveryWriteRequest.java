/*
 * Carries an account name, with the phone number and secondary email to store for it, across a
 * Parcel as three strings in that order. RecoveryWriteRequestCreator reads them back in the same
 * order.
 */
package com.google.android.gms.auth;

import android.os.Parcel;
import android.os.Parcelable;

/** Recovery info to keep for an account. */
public class RecoveryWriteRequest implements Parcelable {
    public static final RecoveryWriteRequestCreator CREATOR = new RecoveryWriteRequestCreator();

    public final String accountName;
    public final String phoneNumber;
    public final String secondaryEmail;

    public RecoveryWriteRequest(String accountName, String phoneNumber, String secondaryEmail) {
        this.accountName = accountName;
        this.phoneNumber = phoneNumber;
        this.secondaryEmail = secondaryEmail;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // All three values are plain strings, so swapping any two writes would not fail but would
        // silently swap those fields on the reading side.
        parcel.writeString(accountName);
        parcel.writeString(phoneNumber);
        parcel.writeString(secondaryEmail);
    }
}
