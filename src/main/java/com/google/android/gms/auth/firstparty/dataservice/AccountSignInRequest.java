/*
 * Collects what is needed to sign an existing account in: credentials, the calling app, two
 * progress flags and a captcha solution. Setters return this so that they chain. The request
 * crosses a Parcel field by field, with the booleans as ints 1 or 0 and the rest as parcelables.
 * The parcel order differs from the field order because credentials are written last, and CREATOR
 * also reads them last, so the two methods must change together.
 */
package com.google.android.gms.auth.firstparty.dataservice;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.firstparty.shared.AccountCredentials;
import com.google.android.gms.auth.firstparty.shared.AppDescription;
import com.google.android.gms.auth.firstparty.shared.CaptchaSolution;

/**
 * Signs an existing account in on this device.
 */
public class AccountSignInRequest implements Parcelable {
    public static final Creator<AccountSignInRequest> CREATOR = new Creator<AccountSignInRequest>() {
        public AccountSignInRequest createFromParcel(Parcel in) {
            // Passing this class's loader lets readParcelable load AppDescription, CaptchaSolution
            // and AccountCredentials.
            ClassLoader loader = AccountSignInRequest.class.getClassLoader();
            // The chain consumes the parcel in writeToParcel's order, and any nonzero int is read
            // as true.
            AccountSignInRequest request = new AccountSignInRequest()
                    .setCallingAppDescription((AppDescription) in.readParcelable(loader))
                    .setAccountCreationInProgress(in.readInt() != 0)
                    .setSetupWizardInProgress(in.readInt() != 0)
                    .setCaptchaSolution((CaptchaSolution) in.readParcelable(loader));
            // Credentials are read after the chain to match their last place in writeToParcel. The
            // setter's return value is not needed here because request already holds the object.
            request.setAccountCredentials((AccountCredentials) in.readParcelable(loader));
            return request;
        }

        public AccountSignInRequest[] newArray(int size) {
            return new AccountSignInRequest[size];
        }
    };

    private AccountCredentials mAccountCredentials;
    private AppDescription mCallingAppDescription;
    private boolean mAccountCreationInProgress;
    private boolean mSetupWizardInProgress;
    private CaptchaSolution mCaptchaSolution;

    public AccountSignInRequest setAccountCredentials(AccountCredentials accountCredentials) {
        mAccountCredentials = accountCredentials;
        return this;
    }

    public AccountSignInRequest setCallingAppDescription(AppDescription callingAppDescription) {
        mCallingAppDescription = callingAppDescription;
        return this;
    }

    public AccountSignInRequest setAccountCreationInProgress(boolean inProgress) {
        mAccountCreationInProgress = inProgress;
        return this;
    }

    public AccountSignInRequest setSetupWizardInProgress(boolean inProgress) {
        mSetupWizardInProgress = inProgress;
        return this;
    }

    public AccountSignInRequest setCaptchaSolution(CaptchaSolution captchaSolution) {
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
        out.writeParcelable(mCallingAppDescription, flags);
        out.writeInt(mAccountCreationInProgress ? 1 : 0);
        out.writeInt(mSetupWizardInProgress ? 1 : 0);
        out.writeParcelable(mCaptchaSolution, flags);
        // Any of the three parcelables may be null and is read back as null.
        out.writeParcelable(mAccountCredentials, flags);
    }
}
