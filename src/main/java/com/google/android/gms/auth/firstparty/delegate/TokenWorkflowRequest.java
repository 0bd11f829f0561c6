/*
 * Carries one token request between processes as a Parcelable. The chained setters fill five
 * fields, writeToParcel flattens them, and CREATOR rebuilds the object by reading them back in the
 * same order.
 */
package com.google.android.gms.auth.firstparty.delegate;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.firstparty.shared.AppDescription;
import com.google.android.gms.auth.firstparty.shared.FACLConfig;
import com.google.android.gms.auth.firstparty.shared.PACLConfig;

/**
 * A request for a token of one service (a scope) for one account, made on behalf of the calling app,
 * with the circles and actions that app was granted.
 */
public class TokenWorkflowRequest implements Parcelable {
    public static final Creator<TokenWorkflowRequest> CREATOR = new Creator<TokenWorkflowRequest>() {
        public TokenWorkflowRequest createFromParcel(Parcel in) {
            // The class's own loader lets readParcelable find the nested AppDescription,
            // FACLConfig and PACLConfig classes.
            ClassLoader loader = TokenWorkflowRequest.class.getClassLoader();
            // Reads must follow writeToParcel exactly (service, account name, app description,
            // FACL, PACL) because a Parcel stores no field names, so swapping two reads hands each
            // setter the other's data. Chaining works because every setter returns this.
            return new TokenWorkflowRequest().setService(in.readString())
                    .setAccountName(in.readString())
                    .setCallingAppDescription((AppDescription) in.readParcelable(loader))
                    .setFaclData((FACLConfig) in.readParcelable(loader))
                    .setPaclData((PACLConfig) in.readParcelable(loader));
        }

        public TokenWorkflowRequest[] newArray(int size) {
            return new TokenWorkflowRequest[size];
        }
    };

    /**
     * Each field may stay null, since no setter checks its argument.
     */
    private String mService;
    private String mAccountName;
    private AppDescription mCallingAppDescription;
    private FACLConfig mFaclData;
    private PACLConfig mPaclData;

    public TokenWorkflowRequest setService(String service) {
        mService = service;
        return this;
    }

    public TokenWorkflowRequest setAccountName(String accountName) {
        mAccountName = accountName;
        return this;
    }

    public TokenWorkflowRequest setCallingAppDescription(AppDescription callingAppDescription) {
        mCallingAppDescription = callingAppDescription;
        return this;
    }

    public TokenWorkflowRequest setFaclData(FACLConfig faclData) {
        mFaclData = faclData;
        return this;
    }

    public TokenWorkflowRequest setPaclData(PACLConfig paclData) {
        mPaclData = paclData;
        return this;
    }

    public String getService() {
        return mService;
    }

    public String getAccountName() {
        return mAccountName;
    }

    public AppDescription getCallingAppDescription() {
        return mCallingAppDescription;
    }

    public PACLConfig getPaclData() {
        return mPaclData;
    }

    /**
     * Zero declares that the parcel holds no file descriptors.
     */
    public int describeContents() {
        return 0;
    }

    /**
     * Writes in the order CREATOR reads, so a new field must go at the same place in both. flags
     * is passed on to each nested parcelable.
     */
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(mService);
        out.writeString(mAccountName);
        out.writeParcelable(mCallingAppDescription, flags);
        out.writeParcelable(mFaclData, flags);
        out.writeParcelable(mPaclData, flags);
    }
}
