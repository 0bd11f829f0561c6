/*
 * Rebuilds a UsageReportingOptInOptions from a Parcel by reading the single int that its
 * writeToParcel wrote; createFromParcel hands the work to id.
 */
package com.google.android.gms.usagereporting;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Reads what {@link UsageReportingOptInOptions#writeToParcel} writes.
 */
public class UsageReportingOptInOptionsCreator implements Parcelable.Creator<UsageReportingOptInOptions> {
    public UsageReportingOptInOptions id(Parcel parcel) {
        return new UsageReportingOptInOptions(parcel.readInt());
    }

    @Override
    public UsageReportingOptInOptions createFromParcel(Parcel parcel) {
        return id(parcel);
    }

    @Override
    public UsageReportingOptInOptions[] newArray(int size) {
        // Java fills a new object array with nulls; the caller fills the slots.
        return new UsageReportingOptInOptions[size];
    }
}
