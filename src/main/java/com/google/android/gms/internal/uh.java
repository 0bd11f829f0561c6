/*
 * Groups the parcelable types of a storage statistics call. a holds one package's name, document
 * count and byte size; b is an empty request; c is the result, which carries a Status, the
 * per-package array and three totals. a and b read and write their own fields. c hands its writing
 * to uk.a and uses a uk instance as its CREATOR.
 */
package com.google.android.gms.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.internal.safeparcel.SafeParcelable;

/** The search administration call: the storage the index takes, package by package. */
public class uh {
    private uh() {
    }

    /** What the index holds of one package. */
    public static class a implements Parcelable {
        public static final Parcelable.Creator<a> CREATOR = new Parcelable.Creator<a>() {
            @Override
            public a createFromParcel(Parcel parcel) {
                // Reads in exactly the order writeToParcel writes: the string, then the document
                // count, then the size. Reordering either side alone corrupts every field after
                // the change.
                return new a(parcel.readString(), parcel.readLong(), parcel.readLong());
            }

            @Override
            public a[] newArray(int size) {
                return new a[size];
            }
        };

        public final String packageName;
        public final long documentCount;
        public final long sizeBytes;

        public a(String packageName, long documentCount, long sizeBytes) {
            this.packageName = packageName;
            this.documentCount = documentCount;
            this.sizeBytes = sizeBytes;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel parcel, int flags) {
            parcel.writeString(packageName);
            parcel.writeLong(documentCount);
            parcel.writeLong(sizeBytes);
        }
    }

    /** The request; it names nothing. */
    public static class b implements Parcelable {
        /**
         * CREATOR is a bCreator instance rather than an anonymous class, so hz can also be called
         * directly.
         */
        public static final bCreator CREATOR = new bCreator();

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel parcel, int flags) {
        }
    }

    /** Reads a b. */
    public static class bCreator implements Parcelable.Creator<b> {
        /**
         * Ignores the parcel and always returns a fresh, empty b.
         */
        public b hz(Parcel parcel) {
            return new b();
        }

        @Override
        public b createFromParcel(Parcel parcel) {
            return hz(parcel);
        }

        @Override
        public b[] newArray(int size) {
            return new b[size];
        }
    }

    /** The answer: each package's share, then the documents, bytes and corpora of the whole index. */
    public static class c implements Result, SafeParcelable {
        public static final uk CREATOR = new uk();
        final int mVersionCode;
        public final Status status;
        /**
         * aMp holds the items argument, aMq the documentCount, aMr the sizeBytes and aMs the
         * corpusCount, in constructor order; the array is kept as passed, not copied.
         */
        public final a[] aMp;
        public final long aMq;
        public final long aMr;
        public final long aMs;

        public c(int versionCode, Status status, a[] items, long documentCount, long sizeBytes, long corpusCount) {
            this.mVersionCode = versionCode;
            this.status = status;
            this.aMp = items;
            this.aMq = documentCount;
            this.aMr = sizeBytes;
            this.aMs = corpusCount;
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
            uk.a(this, parcel, flags);
        }
    }
}
