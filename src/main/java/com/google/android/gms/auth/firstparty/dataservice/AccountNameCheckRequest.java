/*
 * Builds a request with chained setters that each return this, and sends it across a Parcel as
 * three strings followed by two parcelables. CREATOR reads the fields in the same order that
 * writeToParcel writes them, so the two must change together. Only the name to check and the
 * user's first and last names have getters; the app description and captcha solution are kept here
 * only to be parcelled.
 */
package com.google.android.gms.auth.firstparty.dataservice;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.firstparty.shared.AppDescription;
import com.google.android.gms.auth.firstparty.shared.CaptchaSolution;

/**
 * Asks whether an account name is free for a new account, with the user's names for suggestions.
 */
public class AccountNameCheckRequest implements Parcelable {
    public static final Creator<AccountNameCheckRequest> CREATOR = new Creator<AccountNameCheckRequest>() {
        public AccountNameCheckRequest createFromParcel(Parcel in) {
            // This class's loader is passed so that readParcelable can find the app's own
            // AppDescription and CaptchaSolution classes rather than looking only among framework
            // classes.
            ClassLoader loader = AccountNameCheckRequest.class.getClassLoader();
            // Each setter returns this, so the chain fills one object, and the order of the chain
            // is the read order, which follows writeToParcel.
            return new AccountNameCheckRequest().setAccountNameToCheck(in.readString())
                    .setFirstName(in.readString())
                    .setLastName(in.readString())
                    .setCallingAppDescription((AppDescription) in.readParcelable(loader))
                    .setCaptchaSolution((CaptchaSolution) in.readParcelable(loader));
        }

        public AccountNameCheckRequest[] newArray(int size) {
            return new AccountNameCheckRequest[size];
        }
    };

    private String mAccountNameToCheck;
    private String mFirstName;
    private String mLastName;
    private AppDescription mCallingAppDescription;
    private CaptchaSolution mCaptchaSolution;

    public AccountNameCheckRequest setAccountNameToCheck(String accountName) {
        mAccountNameToCheck = accountName;
        return this;
    }

    public AccountNameCheckRequest setFirstName(String firstName) {
        mFirstName = firstName;
        return this;
    }

    public AccountNameCheckRequest setLastName(String lastName) {
        mLastName = lastName;
        return this;
    }

    public AccountNameCheckRequest setCallingAppDescription(AppDescription callingAppDescription) {
        mCallingAppDescription = callingAppDescription;
        return this;
    }

    public AccountNameCheckRequest setCaptchaSolution(CaptchaSolution captchaSolution) {
        mCaptchaSolution = captchaSolution;
        return this;
    }

    public String getAccountNameToCheck() {
        return mAccountNameToCheck;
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
        out.writeString(mAccountNameToCheck);
        out.writeString(mFirstName);
        out.writeString(mLastName);
        // A null description or captcha solution is written as null and read back as null, so
        // either may be left unset.
        out.writeParcelable(mCallingAppDescription, flags);
        out.writeParcelable(mCaptchaSolution, flags);
    }
}
