/*
 * Holds the answer shared by the account, sign-in and token calls. The status and detail are fixed
 * at construction, and the other fields are filled through chained setters that each return this;
 * any of them may stay null. The parcel layout is: status wire string, detail, account name,
 * token, sign-in URL, scope list, then captcha. The creator reads that same order back through the
 * setter chain.
 */
package com.google.android.gms.auth.firstparty.dataservice;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.firstparty.shared.CaptchaChallenge;
import com.google.android.gms.auth.firstparty.shared.Status;

import java.util.List;

/**
 * The answer to a sign-in, account or token request: the status, the account it is for, the token
 * when one was issued, and what the user must do next (a captcha, a browser sign-in, the scopes to
 * consent to).
 */
public class TokenResponse implements Parcelable {
    public static final Creator<TokenResponse> CREATOR = new Creator<TokenResponse>() {
        public TokenResponse createFromParcel(Parcel in) {
            // Reads happen in chain order, so the constructor's two strings come first and the
            // captcha last, as writeToParcel writes them. Reordering one setter here would shift
            // every field after it.
            return new TokenResponse(Status.fromWireCode(in.readString()), in.readString())
                    .setAccountName(in.readString())
                    .setToken(in.readString())
                    .setSignInUrl(in.readString())
                    .setScopeData(in.createStringArrayList())
                    .setCaptchaChallenge(
                            (CaptchaChallenge) in.readParcelable(CaptchaChallenge.class.getClassLoader()));
        }

        public TokenResponse[] newArray(int size) {
            return new TokenResponse[size];
        }
    };

    private final Status mStatus;
    private final String mDetail;
    private String mAccountName;
    private String mToken;
    private String mSignInUrl;
    /**
     * Stored as given, not copied, so later changes to the caller's list show here.
     * createStringArrayList returns null when a null list was written.
     */
    private List<String> mScopeData;
    private CaptchaChallenge mCaptchaChallenge;

    public TokenResponse(Status status, String detail) {
        mStatus = status;
        mDetail = detail;
    }

    public TokenResponse setAccountName(String accountName) {
        mAccountName = accountName;
        return this;
    }

    public TokenResponse setToken(String token) {
        mToken = token;
        return this;
    }

    public TokenResponse setSignInUrl(String signInUrl) {
        mSignInUrl = signInUrl;
        return this;
    }

    public TokenResponse setScopeData(List<String> scopeData) {
        mScopeData = scopeData;
        return this;
    }

    public TokenResponse setCaptchaChallenge(CaptchaChallenge captchaChallenge) {
        mCaptchaChallenge = captchaChallenge;
        return this;
    }

    public Status getStatus() {
        return mStatus;
    }

    public String getDetail() {
        return mDetail;
    }

    public String getAccountName() {
        return mAccountName;
    }

    public String getToken() {
        return mToken;
    }

    public String getSignInUrl() {
        return mSignInUrl;
    }

    public List<String> getScopeData() {
        return mScopeData;
    }

    public CaptchaChallenge getCaptchaChallenge() {
        return mCaptchaChallenge;
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel out, int flags) {
        // Needs a non-null status, because its wire string is taken from it.
        out.writeString(mStatus.getWire());
        out.writeString(mDetail);
        out.writeString(mAccountName);
        out.writeString(mToken);
        out.writeString(mSignInUrl);
        out.writeStringList(mScopeData);
        out.writeParcelable(mCaptchaChallenge, flags);
    }
}
