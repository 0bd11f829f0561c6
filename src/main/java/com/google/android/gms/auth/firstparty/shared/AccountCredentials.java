/*
 * Holds sign-in credentials and is carried inside UpdateCredentialsRequest. All fields are set
 * through chained setters. The three strings cross as strings and the browser flag as an int, read
 * back in the same order.
 */
package com.google.android.gms.auth.firstparty.shared;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * What a user signs in with: the account name and either a password or an authorization code.
 */
public class AccountCredentials implements Parcelable {
    public static final Creator<AccountCredentials> CREATOR = new Creator<AccountCredentials>() {
        public AccountCredentials createFromParcel(Parcel in) {
            // Any of the strings may be null. The flag reads as true for any nonzero int, while
            // writeToParcel itself only writes 1 or 0.
            return new AccountCredentials().setAccountName(in.readString())
                    .setPassword(in.readString())
                    .setAuthorizationCode(in.readString())
                    .setBrowserAuthenticationRequired(in.readInt() != 0);
        }

        public AccountCredentials[] newArray(int size) {
            return new AccountCredentials[size];
        }
    };

    private String mAccountName;
    private String mPassword;
    /**
     * The class does not check that only one of the password and the code is set; both may be
     * present, or neither.
     */
    private String mAuthorizationCode;
    /**
     * Defaults to false; it has a setter but no getter, so it only leaves this object through
     * writeToParcel.
     */
    private boolean mBrowserAuthenticationRequired;

    public AccountCredentials setAccountName(String accountName) {
        mAccountName = accountName;
        return this;
    }

    public AccountCredentials setPassword(String password) {
        mPassword = password;
        return this;
    }

    public AccountCredentials setAuthorizationCode(String authorizationCode) {
        mAuthorizationCode = authorizationCode;
        return this;
    }

    public AccountCredentials setBrowserAuthenticationRequired(boolean required) {
        mBrowserAuthenticationRequired = required;
        return this;
    }

    public String getAccountName() {
        return mAccountName;
    }

    public String getPassword() {
        return mPassword;
    }

    public String getAuthorizationCode() {
        return mAuthorizationCode;
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel out, int flags) {
        out.writeString(mAccountName);
        out.writeString(mPassword);
        out.writeString(mAuthorizationCode);
        out.writeInt(mBrowserAuthenticationRequired ? 1 : 0);
    }
}
