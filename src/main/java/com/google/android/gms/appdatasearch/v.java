/*
 * Parcels PhraseAffinitySpecification as numbered fields: the corpus spec array under id 1, passed
 * the caller's flags, and the version code under 1000. The reader accepts these in any order and
 * leaves corpusSpecs null and the version 0 when they are absent.
 */
package com.google.android.gms.appdatasearch;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.a;
import com.google.android.gms.common.internal.safeparcel.b;

/** Reads and writes PhraseAffinitySpecification. */
public class v implements Parcelable.Creator<PhraseAffinitySpecification> {
    static void a(PhraseAffinitySpecification specification, Parcel parcel, int flags) {
        int start = b.bX(parcel);
        b.a(parcel, 1, specification.Ex, flags, false);
        b.c(parcel, 1000, specification.mVersionCode);
        b.J(parcel, start);
    }

    @Override
    public PhraseAffinitySpecification createFromParcel(Parcel parcel) {
        int end = a.bW(parcel);
        int versionCode = 0;
        PhraseAffinityCorpusSpec[] corpusSpecs = null;
        while (parcel.dataPosition() < end) {
            int header = a.bV(parcel);
            switch (a.dq(header)) {
                case 1:
                    // Each array element is rebuilt by PhraseAffinityCorpusSpec.CREATOR, so
                    // elements use the format that class writes.
                    corpusSpecs = a.b(parcel, header, PhraseAffinityCorpusSpec.CREATOR);
                    break;
                case 1000:
                    versionCode = a.g(parcel, header);
                    break;
                default:
                    a.b(parcel, header);
                    break;
            }
        }
        // Reached only when the position passed end, since the loop exits once it is at or past
        // end.
        if (parcel.dataPosition() != end) {
            throw new a.a_2("Overread allowed size end=" + end, parcel);
        }
        return new PhraseAffinitySpecification(versionCode, corpusSpecs);
    }

    @Override
    public PhraseAffinitySpecification[] newArray(int size) {
        return new PhraseAffinitySpecification[size];
    }
}
