/*
 * Writes a LogEventData into a Parcel as five numbered fields and rebuilds it from one, with the
 * Parcelable.Creator methods delegating to createEventData and newEventDataArray. The numbers are
 * 1 versionCode, 2 eventTime, 3 tag, 4 payload bytes and 5 extras Bundle, and the writer and
 * reader must use the same mapping.
 */
package com.google.android.gms.internal;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.a;
import com.google.android.gms.common.internal.safeparcel.a.a_2;
import com.google.android.gms.common.internal.safeparcel.b;

public class EventDataCreator implements Parcelable.Creator {
    static void writeEventData(LogEventData eventData, Parcel parcel, int flags) {
        // headerStart from b.bX is passed to b.J after the last field, so all field writes must
        // stay between those two calls.
        int headerStart = b.bX(parcel);
        b.c(parcel, 1, eventData.versionCode);
        b.a(parcel, 2, eventData.eventTime);
        b.a(parcel, 3, eventData.tag, false);
        b.a(parcel, 4, eventData.payload, false);
        b.a(parcel, 5, eventData.extras, false);
        b.J(parcel, headerStart);
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        return createEventData(parcel);
    }

    public LogEventData createEventData(Parcel parcel) {
        // Fields missing from the parcel stay at these defaults: null for extras, payload and tag,
        // 0 for versionCode and 0L for eventTime.
        Bundle extras = null;
        int end = a.bW(parcel);
        int versionCode = 0;
        long eventTime = 0L;
        byte[] payload = null;
        String tag = null;

        while(parcel.dataPosition() < end) {
            int header = a.bV(parcel);
            switch(a.dq(header)) {
                case 1:
                    versionCode = a.g(parcel, header);
                    break;
                case 2:
                    eventTime = a.i(parcel, header);
                    break;
                case 3:
                    tag = a.p(parcel, header);
                    break;
                case 4:
                    payload = a.s(parcel, header);
                    break;
                case 5:
                    extras = a.r(parcel, header);
                    break;
                default:
                    a.b(parcel, header);
            }
        }

        // Ending anywhere but end throws a_2. Fields may arrive in any order, because they are
        // matched by number.
        if(parcel.dataPosition() != end) {
            throw new a_2("Overread allowed size end=" + end, parcel);
        } else {
            return new LogEventData(versionCode, eventTime, tag, payload, extras);
        }
    }

    public LogEventData[] newEventDataArray(int size) {
        return new LogEventData[size];
    }

    @Override
    public Object[] newArray(int size) {
        return newEventDataArray(size);
    }
}
