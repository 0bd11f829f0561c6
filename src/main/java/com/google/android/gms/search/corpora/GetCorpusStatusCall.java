/*
 * Carries a corpus-status request (package and corpus name) and its answer (status, whether the
 * corpus was found, last indexed sequence number) between processes as Parcels. Each writeToParcel
 * fixes a field order that the matching creator reads back in the same order. Because both request
 * fields are strings, a mismatch in order would give no error, only swapped values.
 */
package com.google.android.gms.search.corpora;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;

/** The indexing state of a corpus: whether it is known and the last sequence number indexed. */
public class GetCorpusStatusCall {
    /**
     * Private, so the class is only a holder for its nested types.
     */
    private GetCorpusStatusCall() {
    }

    /** The request. */
    public static class b implements Parcelable {
        /**
         * Android finds the creator by the exact field name CREATOR.
         */
        public static final RequestCreator CREATOR = new RequestCreator();
        public final String packageName;
        public final String corpusName;

        public b(String packageName, String corpusName) {
            this.packageName = packageName;
            this.corpusName = corpusName;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel parcel, int flags) {
            parcel.writeString(packageName);
            parcel.writeString(corpusName);
        }
    }

    /** Reads a b. */
    public static class RequestCreator implements Parcelable.Creator<b> {
        /**
         * The first string read becomes packageName and the second corpusName, matching the write
         * order.
         */
        public b hF(Parcel parcel) {
            return new b(parcel.readString(), parcel.readString());
        }

        @Override
        public b createFromParcel(Parcel parcel) {
            return hF(parcel);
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
        public final boolean found;
        public final long lastIndexedSequenceNumber;

        public Response(Status status, boolean found, long lastIndexedSequenceNumber) {
            this.status = status;
            this.found = found;
            this.lastIndexedSequenceNumber = lastIndexedSequenceNumber;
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
            // Parcel has no boolean slot here, so found goes as an int, 1 or 0.
            parcel.writeInt(found ? 1 : 0);
            // The long comes after the status and the flag; hG reads it last.
            parcel.writeLong(lastIndexedSequenceNumber);
        }
    }

    /** Reads a Response. */
    public static class ResponseCreator implements Parcelable.Creator<Response> {
        public Response hG(Parcel parcel) {
            // Any nonzero int reads as true; for example, a stray 2 still gives found true.
            return new Response(parcel.readTypedObject(Status.CREATOR), parcel.readInt() != 0, parcel.readLong());
        }

        @Override
        public Response createFromParcel(Parcel parcel) {
            return hG(parcel);
        }

        @Override
        public Response[] newArray(int size) {
            return new Response[size];
        }
    }
}
