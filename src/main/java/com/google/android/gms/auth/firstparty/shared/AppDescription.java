/*
 * Describes the calling app as a package, a uid, a session id and a session signature, all fixed
 * at construction and parcelled in that order.
 */
package com.google.android.gms.auth.firstparty.shared;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The app on whose behalf a request is made, with the session it belongs to.
 */
public class AppDescription implements Parcelable {
    public static final Creator<AppDescription> CREATOR = new Creator<AppDescription>() {
        public AppDescription createFromParcel(Parcel in) {
            // Arguments are evaluated left to right, so the reads follow writeToParcel's order:
            // package, uid, session id, session signature.
            return new AppDescription(in.readString(), in.readInt(), in.readString(), in.readString());
        }

        public AppDescription[] newArray(int size) {
            return new AppDescription[size];
        }
    };

    private final String mCallingPackage;
    private final int mCallingUid;
    /**
     * The session id and signature have no getters here, so they only travel with the parcel.
     */
    private final String mSessionId;
    private final String mSessionSig;

    public AppDescription(String callingPackage, int callingUid, String sessionId, String sessionSig) {
        mCallingPackage = callingPackage;
        mCallingUid = callingUid;
        mSessionId = sessionId;
        mSessionSig = sessionSig;
    }

    public String getCallingPackage() {
        return mCallingPackage;
    }

    public int getCallingUid() {
        return mCallingUid;
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel out, int flags) {
        out.writeString(mCallingPackage);
        out.writeInt(mCallingUid);
        out.writeString(mSessionId);
        out.writeString(mSessionSig);
    }
}
