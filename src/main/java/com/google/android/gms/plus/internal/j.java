/*
 * Converts PlusOptions to and from a Parcel for Android's Parcelable mechanism. The static a()
 * writes each getter's value under a numeric id (1 to 9, and 1000 for the version code), and hd()
 * reads the ids back in any order into locals before calling the PlusOptions constructor. The ids
 * must stay paired between the two methods: id 2, written from getRequestedScopes, is read into
 * arrayField2, which becomes the constructor's third argument.
 */
package com.google.android.gms.plus.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.a;
import com.google.android.gms.common.internal.safeparcel.b;

public class j implements Parcelable.Creator {
    /**
     * Writes id 1000 between ids 1 and 2, which the reader accepts because hd() chooses a branch
     * by each header's id, not by position. The start value from b.bX goes to b.J after the last
     * field, and flags reaches only the extras write at id 9.
     */
    static void a(PlusOptions session, Parcel parcel, int flags) {
        int start = b.bX(parcel);
        b.a(parcel, 1, session.getAccountName(), false);
        b.c(parcel, 1000, session.getVersionCode());
        b.a(parcel, 2, session.getRequestedScopes(), false);
        b.a(parcel, 3, session.getVisibleActivities(), false);
        b.a(parcel, 4, session.getRequiredFeatures(), false);
        b.a(parcel, 5, session.getPackageNameForAuth(), false);
        b.a(parcel, 6, session.getCallingPackageName(), false);
        b.a(parcel, 7, session.getApplicationName(), false);
        b.a(parcel, 8, session.getExtraString(), false);
        b.a(parcel, 9, session.getExtras(), flags, false);
        b.J(parcel, start);
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        // Delegates to hd so that callers can get a typed PlusOptions directly.
        return this.hd(parcel);
    }

    public PlusOptions hd(Parcel parcel) {
        // These defaults remain when an id is absent from the parcel: null for every object field
        // and 0 for versionCode.
        PlusCommonExtras extras = null;
        int end = a.bW(parcel);
        int versionCode = 0;
        String stringField8 = null;
        String stringField7 = null;
        String stringField6 = null;
        String stringField5 = null;
        String[] arrayField4 = null;
        String[] arrayField3 = null;
        String[] arrayField2 = null;
        String accountName = null;
        // Read each field by its id until the end of the object is reached.
        while(parcel.dataPosition() < end) {
            int header = a.bV(parcel);
            switch(a.dq(header)) {
                case 1: {
                    accountName = a.p(parcel, header);
                    break;
                }
                case 2: {
                    arrayField2 = a.B(parcel, header);
                    break;
                }
                case 3: {
                    arrayField3 = a.B(parcel, header);
                    break;
                }
                case 4: {
                    arrayField4 = a.B(parcel, header);
                    break;
                }
                case 5: {
                    stringField5 = a.p(parcel, header);
                    break;
                }
                case 6: {
                    stringField6 = a.p(parcel, header);
                    break;
                }
                case 7: {
                    stringField7 = a.p(parcel, header);
                    break;
                }
                case 8: {
                    stringField8 = a.p(parcel, header);
                    break;
                }
                case 9: {
                    extras = a.a(parcel, header, PlusCommonExtras.CREATOR);
                    break;
                }
                // Id 1000 holds the version code and is kept apart from the data ids 1 to 9.
                case 1000: {
                    versionCode = a.g(parcel, header);
                    break;
                }
                // An id with no case, such as 10, goes to a.b and does not end the loop.
                default: {
                    a.b(parcel, header);
                    break;
                }
            }
        }
        // The loop stops only when the position reaches or passes end, so any other position here
        // is past end, and the read fails with a.a_2 naming end.
        if(parcel.dataPosition() == end) {
            return new PlusOptions(versionCode, accountName, arrayField2, arrayField3, arrayField4, stringField5, stringField6, stringField7, stringField8, extras);
        }

        throw new a.a_2("Overread allowed size end=" + end, parcel);
    }

    public PlusOptions[] jR(int count) {
        // Returns count null slots. A negative count throws NegativeArraySizeException.
        return new PlusOptions[count];
    }

    @Override
    public Object[] newArray(int size) {
        // Delegates to jR so that the typed array is built in one place.
        return this.jR(size);
    }
}
