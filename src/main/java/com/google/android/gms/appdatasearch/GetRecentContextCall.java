/*
 * Groups the recent-context call's types. The outer class cannot be instantiated, and its Response
 * carries the status and the list of usages the call returns, parcelling itself through
 * GetRecentContextResponseCreator.
 */
package com.google.android.gms.appdatasearch;

import android.os.Parcel;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.internal.safeparcel.SafeParcelable;

import java.util.List;

/** The recent context call: its response lists the documents used lately. */
public class GetRecentContextCall {
    private GetRecentContextCall() {
    }

    public static class Response implements Result, SafeParcelable {
        public static final GetRecentContextResponseCreator CREATOR = new GetRecentContextResponseCreator();
        final int mVersionCode;
        public final Status status;
        public final List<UsageInfo> context;

        Response(int versionCode, Status status, List<UsageInfo> context) {
            this.mVersionCode = versionCode;
            this.status = status;
            // The list is kept as given, not copied, so later changes to it show through this
            // response.
            this.context = context;
        }

        @Override
        public Status getStatus() {
            return status;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel parcel, int flags) {
            // Writing goes through the same creator class that CREATOR comes from.
            GetRecentContextResponseCreator.writeResponse(this, parcel, flags);
        }
    }
}
