/*
 * Wraps the raw bytes of one heard token so it can cross a process boundary in a Parcel. CREATOR
 * reads back exactly the single byte array that writeToParcel writes, and a null array comes back
 * as null.
 */
package com.google.android.gms.audiomodem;

import android.os.Parcel;
import android.os.Parcelable;

/** A token heard from a nearby broadcaster. */
public class DecodedToken implements Parcelable {
    public static final Parcelable.Creator<DecodedToken> CREATOR = new Parcelable.Creator<DecodedToken>() {
        @Override
        public DecodedToken createFromParcel(Parcel parcel) {
            return new DecodedToken(parcel.createByteArray());
        }

        @Override
        public DecodedToken[] newArray(int size) {
            return new DecodedToken[size];
        }
    };

    private final byte[] token;

    /**
     * The array is stored and later returned by reference, never copied, so a caller that changes
     * it changes the token.
     */
    public DecodedToken(byte[] token) {
        this.token = token;
    }

    public byte[] getToken() {
        return token;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeByteArray(token);
    }
}
