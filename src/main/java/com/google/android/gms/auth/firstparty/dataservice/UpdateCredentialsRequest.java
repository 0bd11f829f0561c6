/*
 * Carries new credentials, and optionally a captcha answer, for updateCredentials. Both fields
 * start null and are set by chained setters. Each crosses as a nested parcelable, credentials
 * first, and the creator reads them back in that order.
 */
package com.google.android.gms.auth.firstparty.dataservice;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.firstparty.shared.AccountCredentials;
import com.google.android.gms.auth.firstparty.shared.CaptchaSolution;

/**
 * Checks the credentials of an account that is on this device again and keeps the new ones.
 */
public class UpdateCredentialsRequest implements Parcelable {
    public static final Creator<UpdateCredentialsRequest> CREATOR = new Creator<UpdateCredentialsRequest>() {
        public UpdateCredentialsRequest createFromParcel(Parcel in) {
            // readParcelable needs a class loader to find each nested class by name, and this
            // class's loader serves both reads.
            ClassLoader loader = UpdateCredentialsRequest.class.getClassLoader();
            return new UpdateCredentialsRequest()
                    .setAccountCredentials((AccountCredentials) in.readParcelable(loader))
                    .setCaptchaSolution((CaptchaSolution) in.readParcelable(loader));
        }

        public UpdateCredentialsRequest[] newArray(int size) {
            return new UpdateCredentialsRequest[size];
        }
    };

    private AccountCredentials mAccountCredentials;
    /**
     * Null when there is no captcha answer. writeParcelable then writes a null marker, and the
     * read on the other side gives null back.
     */
    private CaptchaSolution mCaptchaSolution;

    public UpdateCredentialsRequest setAccountCredentials(AccountCredentials accountCredentials) {
        mAccountCredentials = accountCredentials;
        return this;
    }

    public UpdateCredentialsRequest setCaptchaSolution(CaptchaSolution captchaSolution) {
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
        out.writeParcelable(mCaptchaSolution, flags);
    }
}
