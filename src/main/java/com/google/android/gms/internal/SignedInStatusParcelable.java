/*
 * Carries one signed-in flag across a Parcel as a single int: writeToParcel writes 1 or 0, and
 * CREATOR reads it back.
 */
package com.google.android.gms.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.lockbox.LockboxApi;

/** Whether the device is signed in to the lockbox, as the lockbox service reports it. */
public class SignedInStatusParcelable implements LockboxApi.SignedInStatus, Parcelable {
    public static final Parcelable.Creator<SignedInStatusParcelable> CREATOR = new Parcelable.Creator<SignedInStatusParcelable>() {
        @Override
        public SignedInStatusParcelable createFromParcel(Parcel parcel) {
            // Any nonzero int counts as true, so both 1 and -1 read as signed in.
            return new SignedInStatusParcelable(parcel.readInt() != 0);
        }

        @Override
        public SignedInStatusParcelable[] newArray(int size) {
            // An array of nulls, for the Parcel to fill.
            return new SignedInStatusParcelable[size];
        }
    };

    private final boolean signedIn;

    public SignedInStatusParcelable(boolean signedIn) {
        this.signedIn = signedIn;
    }

    @Override
    public boolean isSignedIn() {
        return signedIn;
    }

    @Override
    public int describeContents() {
        // Zero means no special objects, such as file descriptors, are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeInt(signedIn ? 1 : 0);
    }
}
