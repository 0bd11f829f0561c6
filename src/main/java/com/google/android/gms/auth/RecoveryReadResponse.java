/*
 * Carries an account's phone number, secondary email and error across a Parcel as three strings
 * written in that order. RecoveryReadResponseCreator must read them in the same order.
 */
package com.google.android.gms.auth;

import android.os.Parcel;
import android.os.Parcelable;

/** The recovery info an account holds; error is null on success. */
public class RecoveryReadResponse implements Parcelable {
    public static final RecoveryReadResponseCreator CREATOR = new RecoveryReadResponseCreator();

    public final String phoneNumber;
    public final String secondaryEmail;
    public final String error;

    public RecoveryReadResponse(String phoneNumber, String secondaryEmail, String error) {
        this.phoneNumber = phoneNumber;
        this.secondaryEmail = secondaryEmail;
        this.error = error;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Null strings are allowed and come back as null, so an absent phone number or a null
        // error survives the round trip.
        parcel.writeString(phoneNumber);
        parcel.writeString(secondaryEmail);
        parcel.writeString(error);
    }
}
