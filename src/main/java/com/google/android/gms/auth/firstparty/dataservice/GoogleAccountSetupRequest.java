/*
 * Gathers what is needed to create an account or its profile: four flags, three strings, and three
 * parcelables for the calling app, the captcha solution and the credentials. Setters return this
 * so a request is built in one chain, and CREATOR reads with the same kind of chain. writeToParcel
 * writes the fields in declaration order, with booleans as ints 1 or 0, then strings, then
 * parcelables, and the read chain follows that order exactly. The four flags are all ints and the
 * three strings are all strings, so swapping two of them on one side would not fail but would
 * silently move values between fields.
 */
package com.google.android.gms.auth.firstparty.dataservice;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.firstparty.shared.AccountCredentials;
import com.google.android.gms.auth.firstparty.shared.AppDescription;
import com.google.android.gms.auth.firstparty.shared.CaptchaSolution;

/**
 * Creates a new account (or its profile) from the user's credentials, names and agreements.
 */
public class GoogleAccountSetupRequest implements Parcelable {
    public static final Creator<GoogleAccountSetupRequest> CREATOR = new Creator<GoogleAccountSetupRequest>() {
        public GoogleAccountSetupRequest createFromParcel(Parcel in) {
            // This class's loader lets readParcelable load AppDescription, CaptchaSolution and
            // AccountCredentials.
            ClassLoader loader = GoogleAccountSetupRequest.class.getClassLoader();
            // Each nonzero int reads as true. For example, the ints 1, 0, 0, 1 give agreed mobile
            // terms, no web history, no personalized content and a setup wizard in progress.
            return new GoogleAccountSetupRequest().setAgreedToMobileTos(in.readInt() != 0)
                    .setAgreedToWebHistory(in.readInt() != 0)
                    .setAgreedToPersonalizedContent(in.readInt() != 0)
                    .setSetupWizardInProgress(in.readInt() != 0)
                    .setFirstName(in.readString())
                    .setLastName(in.readString())
                    .setSecondaryEmail(in.readString())
                    .setCallingAppDescription((AppDescription) in.readParcelable(loader))
                    .setCaptchaSolution((CaptchaSolution) in.readParcelable(loader))
                    .setAccountCredentials((AccountCredentials) in.readParcelable(loader));
        }

        public GoogleAccountSetupRequest[] newArray(int size) {
            return new GoogleAccountSetupRequest[size];
        }
    };

    private boolean mAgreedToMobileTos;
    private boolean mAgreedToWebHistory;
    private boolean mAgreedToPersonalizedContent;
    private boolean mSetupWizardInProgress;
    private String mFirstName;
    private String mLastName;
    private String mSecondaryEmail;
    private AppDescription mCallingAppDescription;
    private CaptchaSolution mCaptchaSolution;
    private AccountCredentials mAccountCredentials;

    public GoogleAccountSetupRequest setAgreedToMobileTos(boolean agreed) {
        mAgreedToMobileTos = agreed;
        return this;
    }

    public GoogleAccountSetupRequest setAgreedToWebHistory(boolean agreed) {
        mAgreedToWebHistory = agreed;
        return this;
    }

    public GoogleAccountSetupRequest setAgreedToPersonalizedContent(boolean agreed) {
        mAgreedToPersonalizedContent = agreed;
        return this;
    }

    public GoogleAccountSetupRequest setSetupWizardInProgress(boolean inProgress) {
        mSetupWizardInProgress = inProgress;
        return this;
    }

    public GoogleAccountSetupRequest setFirstName(String firstName) {
        mFirstName = firstName;
        return this;
    }

    public GoogleAccountSetupRequest setLastName(String lastName) {
        mLastName = lastName;
        return this;
    }

    public GoogleAccountSetupRequest setSecondaryEmail(String secondaryEmail) {
        mSecondaryEmail = secondaryEmail;
        return this;
    }

    public GoogleAccountSetupRequest setCallingAppDescription(AppDescription callingAppDescription) {
        mCallingAppDescription = callingAppDescription;
        return this;
    }

    public GoogleAccountSetupRequest setCaptchaSolution(CaptchaSolution captchaSolution) {
        mCaptchaSolution = captchaSolution;
        return this;
    }

    public GoogleAccountSetupRequest setAccountCredentials(AccountCredentials accountCredentials) {
        mAccountCredentials = accountCredentials;
        return this;
    }

    /**
     * Only the mobile terms flag has a getter. The other flags and the secondary email are set and
     * parcelled but never read back through this class.
     */
    public boolean isAgreedToMobileTos() {
        return mAgreedToMobileTos;
    }

    public String getFirstName() {
        return mFirstName;
    }

    public String getLastName() {
        return mLastName;
    }

    public AccountCredentials getAccountCredentials() {
        return mAccountCredentials;
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel out, int flags) {
        out.writeInt(mAgreedToMobileTos ? 1 : 0);
        out.writeInt(mAgreedToWebHistory ? 1 : 0);
        out.writeInt(mAgreedToPersonalizedContent ? 1 : 0);
        out.writeInt(mSetupWizardInProgress ? 1 : 0);
        // Null names or a null email are written as null strings and read back as null.
        out.writeString(mFirstName);
        out.writeString(mLastName);
        out.writeString(mSecondaryEmail);
        // Any of the three parcelables may be null, and it comes back as null on read.
        out.writeParcelable(mCallingAppDescription, flags);
        out.writeParcelable(mCaptchaSolution, flags);
        out.writeParcelable(mAccountCredentials, flags);
    }
}
