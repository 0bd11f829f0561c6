/*
 * Carries an account's opt-in flag across a Parcel. writeToParcel writes the account name and then
 * the flag as an int, and CREATOR reads them back in that order.
 */
package com.google.android.gms.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.lockbox.LockboxApi;

/** The opt-in status of one account, as the lockbox service reports it. */
public class OptInStatusParcelable implements LockboxApi.OptInStatus, Parcelable {
    public static final Parcelable.Creator<OptInStatusParcelable> CREATOR = new Parcelable.Creator<OptInStatusParcelable>() {
        @Override
        public OptInStatusParcelable createFromParcel(Parcel parcel) {
            // Java evaluates arguments left to right, so readString runs before readInt, matching
            // the write order. Any nonzero int reads as true.
            return new OptInStatusParcelable(parcel.readString(), parcel.readInt() != 0);
        }

        @Override
        public OptInStatusParcelable[] newArray(int size) {
            // An array of nulls, for the Parcel to fill.
            return new OptInStatusParcelable[size];
        }
    };

    private final String accountName;
    private final boolean optedIn;

    public OptInStatusParcelable(String accountName, boolean optedIn) {
        this.accountName = accountName;
        this.optedIn = optedIn;
    }

    @Override
    public String getAccountName() {
        return accountName;
    }

    @Override
    public boolean isOptedIn() {
        return optedIn;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(accountName);
        // Writes 1 for true and 0 for false.
        out.writeInt(optedIn ? 1 : 0);
    }
}
