/*
 * Carries a first name, a last name and a calling app description across a Parcel, built through
 * setters that return this. writeToParcel writes the two strings and then the description, and
 * CREATOR reads them back in that same order, so a change to one method needs the same change in
 * the other.
 */
package com.google.android.gms.auth.firstparty.dataservice;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.firstparty.shared.AppDescription;

/**
 * Asks whether a first and last name may be used for a new account.
 */
public class CheckRealNameRequest implements Parcelable {
    public static final Creator<CheckRealNameRequest> CREATOR = new Creator<CheckRealNameRequest>() {
        public CheckRealNameRequest createFromParcel(Parcel in) {
            // The chain runs left to right, so the first string read becomes the first name and
            // the second becomes the last name.
            return new CheckRealNameRequest().setFirstName(in.readString())
                    .setLastName(in.readString())
                    .setCallingAppDescription(
                            (AppDescription) in.readParcelable(AppDescription.class.getClassLoader()));
        }

        public CheckRealNameRequest[] newArray(int size) {
            return new CheckRealNameRequest[size];
        }
    };

    private String mFirstName;
    private String mLastName;
    private AppDescription mCallingAppDescription;

    public CheckRealNameRequest setFirstName(String firstName) {
        mFirstName = firstName;
        return this;
    }

    public CheckRealNameRequest setLastName(String lastName) {
        mLastName = lastName;
        return this;
    }

    public CheckRealNameRequest setCallingAppDescription(AppDescription callingAppDescription) {
        mCallingAppDescription = callingAppDescription;
        return this;
    }

    public String getFirstName() {
        return mFirstName;
    }

    public String getLastName() {
        return mLastName;
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel out, int flags) {
        out.writeString(mFirstName);
        out.writeString(mLastName);
        out.writeParcelable(mCallingAppDescription, flags);
    }
}
