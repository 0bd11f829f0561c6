/*
 * Carries one subscription across a parcel. The constructor stores the type, strategy, filter,
 * listener binder and PendingIntent as given and does not check that either target is set. Only
 * the listener is private and is read through pN; the rest are public final fields. Writing goes
 * to a static method of oc, and an oc instance is also CREATOR.
 */
package com.google.android.gms.internal;

import android.app.PendingIntent;
import android.os.IBinder;
import android.os.Parcel;

import com.google.android.gms.common.internal.safeparcel.SafeParcelable;
import com.google.android.gms.location.copresence.MessageFilter;

/** A subscription: its type, strategy, filter, and the listener or PendingIntent told of messages. */
public class ob implements SafeParcelable {
    @SuppressWarnings("unchecked")
    public static final android.os.Parcelable.Creator<ob> CREATOR = new oc();

    private final int versionCode;
    public final int type;
    public final nz aws;
    public final MessageFilter awt;
    private final IBinder listener;
    public final PendingIntent awu;

    public ob(int versionCode, int type, nz aws, MessageFilter awt, IBinder listener, PendingIntent awu) {
        this.versionCode = versionCode;
        this.type = type;
        this.aws = aws;
        this.awt = awt;
        this.listener = listener;
        this.awu = awu;
    }

    public int getVersionCode() {
        return versionCode;
    }

    /** The binder of the subscription's message listener, or null. */
    public IBinder pN() {
        return listener;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        oc.a(this, parcel, flags);
    }
}
