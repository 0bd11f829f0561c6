/*
 * Holds a captcha answer and its challenge token, sent inside UpdateCredentialsRequest as two
 * strings.
 */
package com.google.android.gms.auth.firstparty.shared;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The user's answer to a captcha challenge, with the challenge's token. (null, null) is no answer.
 */
public class CaptchaSolution implements Parcelable {
    public static final Creator<CaptchaSolution> CREATOR = new Creator<CaptchaSolution>() {
        public CaptchaSolution createFromParcel(Parcel in) {
            // The token is read first and the answer second, the order writeToParcel uses; either
            // may be null.
            return new CaptchaSolution(in.readString(), in.readString());
        }

        public CaptchaSolution[] newArray(int size) {
            return new CaptchaSolution[size];
        }
    };

    private final String mToken;
    private final String mAnswer;

    public CaptchaSolution(String token, String answer) {
        mToken = token;
        mAnswer = answer;
    }

    public String getToken() {
        return mToken;
    }

    public String getAnswer() {
        return mAnswer;
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel out, int flags) {
        out.writeString(mToken);
        out.writeString(mAnswer);
    }
}
