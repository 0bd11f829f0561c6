/*
 * Writes a ClientInfo into a Parcel as eight numbered fields and rebuilds it from one, with the
 * Parcelable.Creator methods delegating to createClientInfo and newClientInfoArray. The writer and
 * reader must use the same numbers: 1 versionCode, 2 packageName, 3 packageVersionCode, 4
 * logSource, 5 uploadAccountName, 6 loggingId, 7 logAndroidId, 8 logSourceName. Changing a number
 * on one side only would put a value into the wrong field or leave it at its default.
 */
package com.google.android.gms.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.a;
import com.google.android.gms.common.internal.safeparcel.a.a_2;
import com.google.android.gms.common.internal.safeparcel.b;

public class ClientInfoCreator implements Parcelable.Creator {
    static void writeClientInfo(ClientInfo clientInfo, Parcel parcel, int flags) {
        // The value from b.bX is handed to b.J after the last field, so every field write must
        // stay between these two calls.
        int headerStart = b.bX(parcel);
        b.c(parcel, 1, clientInfo.versionCode);
        b.a(parcel, 2, clientInfo.packageName, false);
        b.c(parcel, 3, clientInfo.packageVersionCode);
        b.c(parcel, 4, clientInfo.logSource);
        b.a(parcel, 5, clientInfo.uploadAccountName, false);
        b.a(parcel, 6, clientInfo.loggingId, false);
        b.a(parcel, 7, clientInfo.logAndroidId);
        b.a(parcel, 8, clientInfo.logSourceName, false);
        b.J(parcel, headerStart);
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        return createClientInfo(parcel);
    }

    public ClientInfo createClientInfo(Parcel parcel) {
        int logSource = 0;
        String logSourceName = null;
        int end = a.bW(parcel);
        // Fields missing from the parcel keep these defaults: 0 for ints, null for strings, and
        // true for logAndroidId.
        boolean logAndroidId = true;
        String loggingId = null;
        String uploadAccountName = null;
        int packageVersionCode = 0;
        String packageName = null;
        int versionCode = 0;

        // Fields are matched by number rather than by position, so they may arrive in any order.
        // Numbers outside 1 to 8 go to a.b.
        while(parcel.dataPosition() < end) {
            int header = a.bV(parcel);
            switch(a.dq(header)) {
                case 1:
                    versionCode = a.g(parcel, header);
                    break;
                case 2:
                    packageName = a.p(parcel, header);
                    break;
                case 3:
                    packageVersionCode = a.g(parcel, header);
                    break;
                case 4:
                    logSource = a.g(parcel, header);
                    break;
                case 5:
                    uploadAccountName = a.p(parcel, header);
                    break;
                case 6:
                    loggingId = a.p(parcel, header);
                    break;
                case 7:
                    logAndroidId = a.c(parcel, header);
                    break;
                case 8:
                    logSourceName = a.p(parcel, header);
                    break;
                default:
                    a.b(parcel, header);
            }
        }

        // The loop must stop exactly at end. Any other position throws a_2, whose message names
        // end.
        if(parcel.dataPosition() != end) {
            throw new a_2("Overread allowed size end=" + end, parcel);
        } else {
            return new ClientInfo(versionCode, packageName, packageVersionCode, logSource, uploadAccountName, loggingId, logAndroidId, logSourceName);
        }
    }

    public ClientInfo[] newClientInfoArray(int size) {
        return new ClientInfo[size];
    }

    @Override
    public Object[] newArray(int size) {
        return newClientInfoArray(size);
    }
}
