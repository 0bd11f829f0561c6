/*
 * Carries a package name and a corpus name across a Parcel as two strings, written and read in the
 * same order.
 */
package com.google.android.gms.appdatasearch;

import android.os.Parcel;
import android.os.Parcelable;

/** A corpus, named by its package and corpus name, whose affinity to phrases is asked for. */
public class PhraseAffinityCorpusSpec implements Parcelable {
    public static final Parcelable.Creator<PhraseAffinityCorpusSpec> CREATOR = new Parcelable.Creator<PhraseAffinityCorpusSpec>() {
        @Override
        public PhraseAffinityCorpusSpec createFromParcel(Parcel parcel) {
            // Java evaluates arguments left to right, so the first string read becomes
            // packageName, matching writeToParcel. Reordering either side swaps the two names.
            return new PhraseAffinityCorpusSpec(parcel.readString(), parcel.readString());
        }

        @Override
        public PhraseAffinityCorpusSpec[] newArray(int size) {
            return new PhraseAffinityCorpusSpec[size];
        }
    };

    public final String packageName;
    public final String corpusName;

    public PhraseAffinityCorpusSpec(String packageName, String corpusName) {
        this.packageName = packageName;
        this.corpusName = corpusName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Parcel.writeString accepts null, so a null name round-trips as null.
        parcel.writeString(packageName);
        parcel.writeString(corpusName);
    }
}
