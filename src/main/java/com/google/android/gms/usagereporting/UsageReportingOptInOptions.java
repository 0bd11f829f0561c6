/*
 * Holds the user's usage reporting choice as a single int so it can travel in a Parcel.
 * writeToParcel writes just that int, and UsageReportingOptInOptionsCreator reads it back in the
 * same order.
 */
package com.google.android.gms.usagereporting;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The user's choice on usage and diagnostics reporting: 1 opted in, 2 opted out, 0 not chosen.
 */
public class UsageReportingOptInOptions implements Parcelable {
    public static final UsageReportingOptInOptionsCreator CREATOR = new UsageReportingOptInOptionsCreator();

    private final int mOptInUsageReporting;

    public UsageReportingOptInOptions(int optInUsageReporting) {
        mOptInUsageReporting = optInUsageReporting;
    }

    public int getOptInUsageReporting() {
        return mOptInUsageReporting;
    }

    @Override
    public int describeContents() {
        // Zero: the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeInt(mOptInUsageReporting);
    }
}
