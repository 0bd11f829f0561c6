/*
 * Carries an account name and a password to checkPassword, with an optional description of the
 * asking app. The creator reads the two strings in the order writeToParcel writes them, then the
 * app description, which may be null.
 */
package com.google.android.gms.auth.firstparty.dataservice;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.firstparty.shared.AppDescription;

/**
 * Asks how strong a password for a new account is.
 */
public class PasswordCheckRequest implements Parcelable {
    public static final Creator<PasswordCheckRequest> CREATOR = new Creator<PasswordCheckRequest>() {
        public PasswordCheckRequest createFromParcel(Parcel in) {
            // Java evaluates arguments left to right, so the first string read is the account name
            // and the second is the password, matching writeToParcel.
            PasswordCheckRequest request = new PasswordCheckRequest(in.readString(), in.readString());
            request.setCallingAppDescription(
                    (AppDescription) in.readParcelable(AppDescription.class.getClassLoader()));
            return request;
        }

        public PasswordCheckRequest[] newArray(int size) {
            return new PasswordCheckRequest[size];
        }
    };

    private final String mAccountName;
    private final String mPassword;
    /**
     * Neither final nor set in the constructor, so it stays null until setCallingAppDescription is
     * called. writeParcelable and readParcelable carry a null across as null.
     */
    private AppDescription mCallingAppDescription;

    public PasswordCheckRequest(String accountName, String password) {
        mAccountName = accountName;
        mPassword = password;
    }

    public PasswordCheckRequest setCallingAppDescription(AppDescription callingAppDescription) {
        mCallingAppDescription = callingAppDescription;
        return this;
    }

    public String getAccountName() {
        return mAccountName;
    }

    public String getPassword() {
        return mPassword;
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel out, int flags) {
        out.writeString(mAccountName);
        out.writeString(mPassword);
        out.writeParcelable(mCallingAppDescription, flags);
    }
}
