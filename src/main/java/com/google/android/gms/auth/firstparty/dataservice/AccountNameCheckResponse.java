/*
 * Carries a Status, a list of suggested names and an optional captcha challenge across a Parcel.
 * The Status travels as its wire string, through getWire on write and Status.fromWireCode on read,
 * and the suggestions travel as a string list. CREATOR reads the values in the order that
 * writeToParcel writes them.
 */
package com.google.android.gms.auth.firstparty.dataservice;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.firstparty.shared.CaptchaChallenge;
import com.google.android.gms.auth.firstparty.shared.Status;

import java.util.List;

/**
 * Whether the account name is free, with free names to suggest instead.
 */
public class AccountNameCheckResponse implements Parcelable {
    public static final Creator<AccountNameCheckResponse> CREATOR = new Creator<AccountNameCheckResponse>() {
        public AccountNameCheckResponse createFromParcel(Parcel in) {
            // The three reads are constructor arguments evaluated left to right, which ties them
            // to status, suggestions and challenge in that order.
            return new AccountNameCheckResponse(Status.fromWireCode(in.readString()),
                    in.createStringArrayList(),
                    (CaptchaChallenge) in.readParcelable(CaptchaChallenge.class.getClassLoader()));
        }

        public AccountNameCheckResponse[] newArray(int size) {
            return new AccountNameCheckResponse[size];
        }
    };

    private final Status mStatus;
    private final List<String> mAccountNameSuggestions;
    private final CaptchaChallenge mCaptchaChallenge;

    public AccountNameCheckResponse(Status status, List<String> accountNameSuggestions,
            CaptchaChallenge captchaChallenge) {
        mStatus = status;
        mAccountNameSuggestions = accountNameSuggestions;
        mCaptchaChallenge = captchaChallenge;
    }

    public Status getStatus() {
        return mStatus;
    }

    public List<String> getAccountNameSuggestions() {
        return mAccountNameSuggestions;
    }

    public CaptchaChallenge getCaptchaChallenge() {
        return mCaptchaChallenge;
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel out, int flags) {
        // mStatus must be non-null here because getWire is called on it. The suggestions list and
        // the challenge may be null and are read back as null.
        out.writeString(mStatus.getWire());
        out.writeStringList(mAccountNameSuggestions);
        out.writeParcelable(mCaptchaChallenge, flags);
    }
}
