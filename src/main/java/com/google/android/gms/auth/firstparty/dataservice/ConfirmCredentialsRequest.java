/*
 * Carries an account's credentials and an optional captcha solution across a Parcel as two
 * parcelables, in that order. Setters return this so a request can be built in one expression, and
 * CREATOR uses the same kind of chain to read the fields back in the order that writeToParcel
 * writes them.
 */
package com.google.android.gms.auth.firstparty.dataservice;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.firstparty.shared.AccountCredentials;
import com.google.android.gms.auth.firstparty.shared.CaptchaSolution;

/**
 * Confirms that the user still knows the credentials of an account on this device.
 */
public class ConfirmCredentialsRequest implements Parcelable {
    public static final Creator<ConfirmCredentialsRequest> CREATOR = new Creator<ConfirmCredentialsRequest>() {
        public ConfirmCredentialsRequest createFromParcel(Parcel in) {
            // This class's loader lets readParcelable load AccountCredentials and CaptchaSolution,
            // which belong to the app rather than the framework.
            ClassLoader loader = ConfirmCredentialsRequest.class.getClassLoader();
            return new ConfirmCredentialsRequest()
                    .setAccountCredentials((AccountCredentials) in.readParcelable(loader))
                    .setCaptchaSolution((CaptchaSolution) in.readParcelable(loader));
        }

        public ConfirmCredentialsRequest[] newArray(int size) {
            return new ConfirmCredentialsRequest[size];
        }
    };

    private AccountCredentials mAccountCredentials;
    private CaptchaSolution mCaptchaSolution;

    public ConfirmCredentialsRequest setAccountCredentials(AccountCredentials accountCredentials) {
        mAccountCredentials = accountCredentials;
        return this;
    }

    public ConfirmCredentialsRequest setCaptchaSolution(CaptchaSolution captchaSolution) {
        mCaptchaSolution = captchaSolution;
        return this;
    }

    public AccountCredentials getAccountCredentials() {
        return mAccountCredentials;
    }

    public CaptchaSolution getCaptchaSolution() {
        return mCaptchaSolution;
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel out, int flags) {
        out.writeParcelable(mAccountCredentials, flags);
        // Either value may be null and is read back as null, but the two writes must stay in the
        // same order as the reads.
        out.writeParcelable(mCaptchaSolution, flags);
    }
}
