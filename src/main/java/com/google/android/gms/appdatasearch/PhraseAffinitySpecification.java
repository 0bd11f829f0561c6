/*
 * A parcelable request holding a version code and an array of corpus specs. Builder gathers specs
 * in order and build wraps them with version 1; writing to a parcel is passed to v.a.
 */
package com.google.android.gms.appdatasearch;

import android.os.Parcel;

import com.google.android.gms.common.internal.safeparcel.SafeParcelable;

import java.util.LinkedList;
import java.util.List;

public class PhraseAffinitySpecification implements SafeParcelable {
    public static final v CREATOR = new v();
    final PhraseAffinityCorpusSpec[] Ex;
    final int mVersionCode;

    PhraseAffinitySpecification(int versionCode, PhraseAffinityCorpusSpec[] corpusSpecs) {
        this.mVersionCode = versionCode;
        this.Ex = corpusSpecs;
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        // 0 means the contents hold no file descriptors.
        return 0;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel out, int flags) {
        v.a(this, out, flags);
    }

    public static class Builder {
        /**
         * Keeps insertion order and accepts duplicates as given.
         */
        private final List<PhraseAffinityCorpusSpec> Ey = new LinkedList();

        /** Adds a corpus to ask about. */
        public Builder addCorpusSpec(PhraseAffinityCorpusSpec corpusSpec) {
            this.Ey.add(corpusSpec);
            return this;
        }

        public PhraseAffinitySpecification build() {
            // The array is sized to the list, so order is kept, and an empty builder yields a
            // zero-length array rather than null.
            return new PhraseAffinitySpecification(1, this.Ey.toArray(new PhraseAffinityCorpusSpec[this.Ey.size()]));
        }
    }
}
