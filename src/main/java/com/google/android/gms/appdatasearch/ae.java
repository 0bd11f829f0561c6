/*
 * Converts SearchResults to and from a Parcel as numbered fields. a writes eleven fields under ids
 * 1 to 11 and the version code under 1000. createFromParcel reads headers until the end it was
 * given and switches over the same numbers, building the object from whatever it found. A field
 * absent from the parcel stays null, or 0 for numResults and the version code.
 */
package com.google.android.gms.appdatasearch;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.a;
import com.google.android.gms.common.internal.safeparcel.b;

/** Reads and writes SearchResults; the field ids of a and createFromParcel must agree. */
public class ae implements Parcelable.Creator<SearchResults> {
    static void a(SearchResults results, Parcel parcel, int flags) {
        // The value from bX is handed to J only after every field, so all writes must sit between
        // the two calls.
        int start = b.bX(parcel);
        b.a(parcel, 1, results.mErrorMessage, false);
        b.a(parcel, 2, results.uriLengths, false);
        b.a(parcel, 3, results.uriBuffer, false);
        // Only the three Bundle array fields take the caller's flags.
        b.a(parcel, 4, results.tags, flags, false);
        b.a(parcel, 5, results.sectionLengths, flags, false);
        b.a(parcel, 6, results.sectionBuffers, flags, false);
        b.c(parcel, 7, results.numResults);
        b.a(parcel, 8, results.corpusIds, false);
        b.a(parcel, 9, results.corpusNames, false);
        b.a(parcel, 10, results.debugInfo, false);
        b.a(parcel, 11, results.scores, false);
        // The version code goes under 1000, apart from the data ids, and is read back by the 1000
        // case.
        b.c(parcel, 1000, results.mVersionCode);
        b.J(parcel, start);
    }

    @Override
    public SearchResults createFromParcel(Parcel parcel) {
        int end = a.bW(parcel);
        int versionCode = 0;
        String errorMessage = null;
        int[] uriLengths = null;
        byte[] uriBuffer = null;
        Bundle[] tags = null;
        Bundle[] sectionLengths = null;
        Bundle[] sectionBuffers = null;
        int numResults = 0;
        int[] corpusIds = null;
        String[] corpusNames = null;
        byte[] debugInfo = null;
        double[] scores = null;
        // Fields may arrive in any order, and each case stores the value for its id. If an id
        // repeats, the last value read is kept.
        while (parcel.dataPosition() < end) {
            int header = a.bV(parcel);
            switch (a.dq(header)) {
                case 1:
                    errorMessage = a.p(parcel, header);
                    break;
                case 2:
                    uriLengths = a.u(parcel, header);
                    break;
                case 3:
                    uriBuffer = a.s(parcel, header);
                    break;
                case 4:
                    tags = a.b(parcel, header, Bundle.CREATOR);
                    break;
                case 5:
                    sectionLengths = a.b(parcel, header, Bundle.CREATOR);
                    break;
                case 6:
                    sectionBuffers = a.b(parcel, header, Bundle.CREATOR);
                    break;
                case 7:
                    numResults = a.g(parcel, header);
                    break;
                case 8:
                    corpusIds = a.u(parcel, header);
                    break;
                case 9:
                    corpusNames = a.B(parcel, header);
                    break;
                case 10:
                    debugInfo = a.s(parcel, header);
                    break;
                case 11:
                    scores = a.y(parcel, header);
                    break;
                case 1000:
                    versionCode = a.g(parcel, header);
                    break;
                // Any id without a case, such as 12, goes to a.b.
                default:
                    a.b(parcel, header);
                    break;
            }
        }
        // The loop stops once the position reaches or passes end, so a mismatch here means the
        // last field read past end, for example end 100 with position 104.
        if (parcel.dataPosition() != end) {
            throw new a.a_2("Overread allowed size end=" + end, parcel);
        }
        return new SearchResults(versionCode, errorMessage, uriLengths, uriBuffer, tags, sectionLengths, sectionBuffers,
                numResults, corpusIds, corpusNames, debugInfo, scores);
    }

    @Override
    public SearchResults[] newArray(int size) {
        return new SearchResults[size];
    }
}
