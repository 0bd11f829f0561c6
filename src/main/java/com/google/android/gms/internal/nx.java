/*
 * Carries one publication across a parcel. All five values are set once in the constructor and
 * read back through getters, with pQ giving the strategy and pR the access policy. writeToParcel
 * passes the object to a static method of ny, and a ny instance is also CREATOR.
 */
package com.google.android.gms.internal;

import android.os.Parcel;

import com.google.android.gms.common.internal.safeparcel.SafeParcelable;
import com.google.android.gms.location.copresence.AccessPolicy;
import com.google.android.gms.location.copresence.Message;

/** A publication: its id, strategy, message and access policy. */
public class nx implements SafeParcelable {
    @SuppressWarnings("unchecked")
    public static final android.os.Parcelable.Creator<nx> CREATOR = new ny();

    /**
     * Passed in and returned unchanged; nothing here checks it.
     */
    private final int versionCode;
    private final String id;
    private final nz strategy;
    private final Message message;
    private final AccessPolicy accessPolicy;

    public nx(int versionCode, String id, nz strategy, Message message, AccessPolicy accessPolicy) {
        this.versionCode = versionCode;
        this.id = id;
        this.strategy = strategy;
        this.message = message;
        this.accessPolicy = accessPolicy;
    }

    public int getVersionCode() {
        return versionCode;
    }

    public String getId() {
        return id;
    }

    public nz pQ() {
        return strategy;
    }

    public Message getMessage() {
        return message;
    }

    public AccessPolicy pR() {
        return accessPolicy;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        ny.a(this, parcel, flags);
    }
}
