/*
 * Holds a captcha token and image, fixed at construction, as sent inside TokenResponse.
 */
package com.google.android.gms.auth.firstparty.shared;

import android.graphics.Bitmap;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * A captcha the service asks the user to solve: its image and the token the answer goes back with.
 */
public class CaptchaChallenge implements Parcelable {
    public static final Creator<CaptchaChallenge> CREATOR = new Creator<CaptchaChallenge>() {
        public CaptchaChallenge createFromParcel(Parcel in) {
            // The image is read only when the int flag is nonzero, so a challenge sent without an
            // image comes back with a null bitmap.
            return new CaptchaChallenge(in.readString(),
                    in.readInt() != 0 ? Bitmap.CREATOR.createFromParcel(in) : null);
        }

        public CaptchaChallenge[] newArray(int size) {
            return new CaptchaChallenge[size];
        }
    };

    private final String mCaptchaToken;
    private final Bitmap mCaptcha;

    public CaptchaChallenge(String captchaToken, Bitmap captcha) {
        mCaptchaToken = captchaToken;
        mCaptcha = captcha;
    }

    public Bitmap getCaptcha() {
        return mCaptcha;
    }

    public String getCaptchaToken() {
        return mCaptchaToken;
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel out, int flags) {
        out.writeString(mCaptchaToken);
        // The flag comes first because a null bitmap has no writeToParcel to call; the creator
        // reads the flag to learn whether bitmap data follows.
        out.writeInt(mCaptcha != null ? 1 : 0);
        if (mCaptcha != null) {
            mCaptcha.writeToParcel(out, flags);
        }
    }
}
