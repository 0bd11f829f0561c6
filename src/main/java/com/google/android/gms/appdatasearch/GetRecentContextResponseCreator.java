/*
 * Converts a GetRecentContextCall.Response to and from a Parcel. writeResponse tags the version
 * code with 1000, the status with 1 and the context list with 2, and readResponse picks entries by
 * those same numbers. The readResponse loop runs until the end position recorded at the start of
 * the read. createFromParcel and newArray hand the untyped Parcelable.Creator calls to the typed
 * readResponse and newResponseArray.
 */
package com.google.android.gms.appdatasearch;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.internal.safeparcel.a;
import com.google.android.gms.common.internal.safeparcel.b;

import java.util.ArrayList;

public class GetRecentContextResponseCreator implements Parcelable.Creator {
    static void writeResponse(final GetRecentContextCall.Response response, final Parcel parcel, final int n) {
        final int start = b.bX(parcel);
        b.c(parcel, 1000, response.mVersionCode);
        b.a(parcel, 1, response.status, n, false);
        b.d(parcel, 2, response.context, false);
        b.J(parcel, start);
    }

    public GetRecentContextCall.Response[] newResponseArray(final int n) {
        return new GetRecentContextCall.Response[n];
    }

    public Object createFromParcel(final Parcel parcel) {
        return this.readResponse(parcel);
    }

    public Object[] newArray(final int n) {
        return this.newResponseArray(n);
    }

    public GetRecentContextCall.Response readResponse(final Parcel parcel) {
        final int end = a.bW(parcel);
        int versionCode = 0;
        Status status = null;
        ArrayList usageInfos = null;
        // Entries may arrive in any order. One that never appears keeps its default, so a parcel
        // with no entry 2 yields null usageInfos.
        while (parcel.dataPosition() < end) {
            final int header = a.bV(parcel);
            switch (a.dq(header)) {
                case 1: {
                    status = a.a(parcel, header, Status.CREATOR);
                    continue;
                }
                case 2: {
                    usageInfos = a.c(parcel, header, UsageInfo.CREATOR);
                    continue;
                }
                case 1000: {
                    versionCode = a.g(parcel, header);
                    continue;
                }
            }
            // This is reached only for numbers other than 1, 2 and 1000, because every matched
            // case continues the loop first.
            a.b(parcel, header);
        }
        // Reading must stop exactly at the recorded end. Running past it throws, with the end
        // position in the message.
        if (parcel.dataPosition() != end) {
            throw new a.a_2("Overread allowed size end=" + end, parcel);
        }
        return new GetRecentContextCall.Response(versionCode, status, usageInfos);
    }
}
