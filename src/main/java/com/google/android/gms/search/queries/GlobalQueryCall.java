/*
 * Carries a query over every corpus (query text, start offset, result count) and its answer
 * (status and SearchResults) between processes as Parcels. writeToParcel fixes the order of the
 * fields and the creator reads them back in that order. The two ints sit next to each other, so a
 * change of order on one side only would swap start and numResults without any error.
 */
package com.google.android.gms.search.queries;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.appdatasearch.SearchResults;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;

/** A query of every corpus on the device: the results numResults from start on, best first. */
public class GlobalQueryCall {
    /**
     * Private, so the class only groups its nested types.
     */
    private GlobalQueryCall() {
    }

    /** The request. */
    public static class b implements Parcelable {
        /**
         * Android needs this exact name to unparcel a b.
         */
        public static final RequestCreator CREATOR = new RequestCreator();
        public final String query;
        public final int start;
        public final int numResults;

        public b(String query, int start, int numResults) {
            this.query = query;
            this.start = start;
            this.numResults = numResults;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel parcel, int flags) {
            parcel.writeString(query);
            parcel.writeInt(start);
            // start is written before numResults; hX reads the first int as start.
            parcel.writeInt(numResults);
        }
    }

    /** Reads a b. */
    public static class RequestCreator implements Parcelable.Creator<b> {
        public b hX(Parcel parcel) {
            // Left-to-right evaluation gives query, then start, then numResults; for example,
            // start 20 and numResults 10 come back unchanged only if the order stays the same on
            // both sides.
            return new b(parcel.readString(), parcel.readInt(), parcel.readInt());
        }

        @Override
        public b createFromParcel(Parcel parcel) {
            return hX(parcel);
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
        public final SearchResults documents;

        public Response(Status status, SearchResults documents) {
            this.status = status;
            this.documents = documents;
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
            // Status and results each carry a presence flag, so either may be null.
            parcel.writeTypedObject(documents, flags);
        }
    }

    /** Reads a Response. */
    public static class ResponseCreator implements Parcelable.Creator<Response> {
        public Response hY(Parcel parcel) {
            // Reads in write order: status, then results.
            return new Response(parcel.readTypedObject(Status.CREATOR), parcel.readTypedObject(SearchResults.CREATOR));
        }

        @Override
        public Response createFromParcel(Parcel parcel) {
            return hY(parcel);
        }

        @Override
        public Response[] newArray(int size) {
            return new Response[size];
        }
    }
}
