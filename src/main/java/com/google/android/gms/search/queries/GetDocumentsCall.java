/*
 * Carries a request for the documents of one corpus of a package, picked by uri, and the answer
 * (status and SearchResults) between processes as Parcels. writeToParcel fixes the field order and
 * the creator reads the fields back in that order, so the two must change together. Arrays and
 * nested parcelables use Parcel's length- and flag-prefixed forms, so null values make the round
 * trip.
 */
package com.google.android.gms.search.queries;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.appdatasearch.SearchResults;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;

/** The documents of one corpus with the given uris. */
public class GetDocumentsCall {
    /**
     * Private, so the class is only a holder for its nested types.
     */
    private GetDocumentsCall() {
    }

    /** The request. */
    public static class b implements Parcelable {
        /**
         * Android finds the creator by this exact name.
         */
        public static final RequestCreator CREATOR = new RequestCreator();
        public final String packageName;
        public final String corpusName;
        public final String[] uris;

        public b(String packageName, String corpusName, String[] uris) {
            this.packageName = packageName;
            this.corpusName = corpusName;
            this.uris = uris;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel parcel, int flags) {
            parcel.writeString(packageName);
            parcel.writeString(corpusName);
            // writeStringArray writes the length and then each string; a null array is written as
            // length -1.
            parcel.writeStringArray(uris);
        }
    }

    /** Reads a b. */
    public static class RequestCreator implements Parcelable.Creator<b> {
        public b hT(Parcel parcel) {
            // createStringArray gives null for a null array and a new, possibly empty, array
            // otherwise; for example, three uris written come back as a three-element array.
            return new b(parcel.readString(), parcel.readString(), parcel.createStringArray());
        }

        @Override
        public b createFromParcel(Parcel parcel) {
            return hT(parcel);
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
            // Both parcelables carry a presence flag, so a null documents value reads back as
            // null.
            parcel.writeTypedObject(documents, flags);
        }
    }

    /** Reads a Response. */
    public static class ResponseCreator implements Parcelable.Creator<Response> {
        public Response hU(Parcel parcel) {
            // Reads the status first, then the results, as written.
            return new Response(parcel.readTypedObject(Status.CREATOR), parcel.readTypedObject(SearchResults.CREATOR));
        }

        @Override
        public Response createFromParcel(Parcel parcel) {
            return hU(parcel);
        }

        @Override
        public Response[] newArray(int size) {
            return new Response[size];
        }
    }
}
