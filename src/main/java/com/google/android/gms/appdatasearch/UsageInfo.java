/*
 * Moves one document use across a Parcel as three strings and then a long timestamp, in a fixed
 * order shared by the writer and the reader.
 */
package com.google.android.gms.appdatasearch;

import android.os.Parcel;
import android.os.Parcelable;

/** A use of a document: its package, corpus and uri, and when it was used. */
public class UsageInfo implements Parcelable {
    public static final Parcelable.Creator<UsageInfo> CREATOR = new Parcelable.Creator<UsageInfo>() {
        @Override
        public UsageInfo createFromParcel(Parcel parcel) {
            // Arguments evaluate left to right, so the three readString calls fill packageName,
            // corpusName and uri in that order, and readLong fills the timestamp, mirroring
            // writeToParcel.
            return new UsageInfo(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readLong());
        }

        @Override
        public UsageInfo[] newArray(int size) {
            return new UsageInfo[size];
        }
    };

    public final String packageName;
    public final String corpusName;
    public final String uri;
    public final long timestamp;

    public UsageInfo(String packageName, String corpusName, String uri, long timestamp) {
        this.packageName = packageName;
        this.corpusName = corpusName;
        this.uri = uri;
        this.timestamp = timestamp;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(packageName);
        parcel.writeString(corpusName);
        parcel.writeString(uri);
        // Must stay last to match the place of readLong in CREATOR.
        parcel.writeLong(timestamp);
    }
}
