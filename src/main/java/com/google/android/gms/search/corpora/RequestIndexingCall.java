/*
 * Carries an indexing request (package, corpus, sequence number) and its answer (status and
 * whether indexing was scheduled) between processes as Parcels. Each writeToParcel writes fields
 * in a fixed order that its creator reads back the same way, relying on left-to-right argument
 * evaluation. Adding a field means adding it at the same position on both sides.
 */
package com.google.android.gms.search.corpora;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;

/** Asks the service to index a corpus of the calling package up to the given sequence number. */
public class RequestIndexingCall {
    /**
     * Private, so the class only groups the nested types.
     */
    private RequestIndexingCall() {
    }

    /** The request. */
    public static class b implements Parcelable {
        /**
         * Must stay public, static and named CREATOR for Android to unparcel a b.
         */
        public static final RequestCreator CREATOR = new RequestCreator();
        public final String packageName;
        public final String corpusName;
        public final long sequenceNumber;

        public b(String packageName, String corpusName, long sequenceNumber) {
            this.packageName = packageName;
            this.corpusName = corpusName;
            this.sequenceNumber = sequenceNumber;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel parcel, int flags) {
            parcel.writeString(packageName);
            parcel.writeString(corpusName);
            // The two strings come first and the long last; hH reads them back in that order.
            parcel.writeLong(sequenceNumber);
        }
    }

    /** Reads a b. */
    public static class RequestCreator implements Parcelable.Creator<b> {
        public b hH(Parcel parcel) {
            // Evaluated left to right: packageName, then corpusName, then sequenceNumber.
            return new b(parcel.readString(), parcel.readString(), parcel.readLong());
        }

        @Override
        public b createFromParcel(Parcel parcel) {
            return hH(parcel);
        }

        @Override
        public b[] newArray(int size) {
            return new b[size];
        }
    }

    /** The service's answer. */
    public static class Response implements Parcelable, Result {
        public static final ResponseCreator CREATOR = new ResponseCreator();
        public final Status status;
        public final boolean scheduled;

        public Response(Status status, boolean scheduled) {
            this.status = status;
            this.scheduled = scheduled;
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
            parcel.writeTypedObject(status, flags);
            // scheduled goes as an int, 1 for true and 0 for false.
            parcel.writeInt(scheduled ? 1 : 0);
        }
    }

    /** Reads a Response. */
    public static class ResponseCreator implements Parcelable.Creator<Response> {
        public Response hI(Parcel parcel) {
            // Any nonzero int reads as true.
            return new Response(parcel.readTypedObject(Status.CREATOR), parcel.readInt() != 0);
        }

        @Override
        public Response createFromParcel(Parcel parcel) {
            return hI(parcel);
        }

        @Override
        public Response[] newArray(int size) {
            return new Response[size];
        }
    }
}
