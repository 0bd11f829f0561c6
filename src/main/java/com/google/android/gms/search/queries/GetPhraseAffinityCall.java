/*
 * Carries a phrase-affinity request (phrases and a PhraseAffinitySpecification) and its answer (a
 * status and an int array of counts) between processes as Parcels. Each writeToParcel fixes a
 * field order that the matching creator reads back in the same order. Arrays are length-prefixed
 * and parcelables flag-prefixed, so null arrays and null objects survive the trip.
 */
package com.google.android.gms.search.queries;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.appdatasearch.PhraseAffinitySpecification;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;

/** How many documents of each corpus of a specification hold each phrase; the answer's counts go phrase by phrase, a count for each corpus. */
public class GetPhraseAffinityCall {
    /**
     * Private, so the class only groups the nested types.
     */
    private GetPhraseAffinityCall() {
    }

    /** The request. */
    public static class b implements Parcelable {
        /**
         * Android finds the creator by the exact name CREATOR.
         */
        public static final RequestCreator CREATOR = new RequestCreator();
        public final String[] phrases;
        public final PhraseAffinitySpecification specification;

        public b(String[] phrases, PhraseAffinitySpecification specification) {
            this.phrases = phrases;
            this.specification = specification;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel parcel, int flags) {
            // The phrases array goes first, with its length; then the specification, behind a
            // presence flag.
            parcel.writeStringArray(phrases);
            parcel.writeTypedObject(specification, flags);
        }
    }

    /** Reads a b. */
    public static class RequestCreator implements Parcelable.Creator<b> {
        public b hV(Parcel parcel) {
            // Reads the array and then the specification, in write order; a null array or
            // specification comes back null.
            return new b(parcel.createStringArray(), parcel.readTypedObject(PhraseAffinitySpecification.CREATOR));
        }

        @Override
        public b createFromParcel(Parcel parcel) {
            return hV(parcel);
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
        public final int[] counts;

        public Response(Status status, int[] counts) {
            this.status = status;
            this.counts = counts;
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
            // writeIntArray writes the length and then each int; a null array is written as -1.
            parcel.writeIntArray(counts);
        }
    }

    /** Reads a Response. */
    public static class ResponseCreator implements Parcelable.Creator<Response> {
        public Response hW(Parcel parcel) {
            // createIntArray returns a new array of the written length, or null for a null array.
            return new Response(parcel.readTypedObject(Status.CREATOR), parcel.createIntArray());
        }

        @Override
        public Response createFromParcel(Parcel parcel) {
            return hW(parcel);
        }

        @Override
        public Response[] newArray(int size) {
            return new Response[size];
        }
    }
}
