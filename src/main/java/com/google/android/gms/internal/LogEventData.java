/*
 * Value object for one logged event. PlayLoggerClient queues these and sends them in lists to
 * PlayLoggerService.logEvents. Its fields are public, final and set once, and EventDataCreator
 * writes it to a Parcel and, as CREATOR, rebuilds it.
 */
package com.google.android.gms.internal;

import android.os.Bundle;
import android.os.Parcel;

import com.google.android.gms.common.internal.safeparcel.SafeParcelable;

/** One logged event: when, its tag, its payload and extras. */
public class LogEventData implements SafeParcelable {
    public static final EventDataCreator CREATOR = new EventDataCreator();

    public final int versionCode;
    public final long eventTime;
    public final String tag;
    /**
     * Kept as passed, not copied, so changes to the array after construction show in this object.
     */
    public final byte[] payload;
    public final Bundle extras;

    public LogEventData(int versionCode, long eventTime, String tag, byte[] payload, Bundle extras) {
        this.versionCode = versionCode;
        this.eventTime = eventTime;
        this.tag = tag;
        this.payload = payload;
        this.extras = extras;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        EventDataCreator.writeEventData(this, parcel, flags);
    }
}
