/*
 * Carries a version number and an ArrayList of nv items through a Parcel. Writing is handed to
 * BatchParcelableCreator.writeBatch, and the static CREATOR, a BatchParcelableCreator, rebuilds
 * instances through its readBatch.
 */
package com.google.android.gms.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelable;
import com.google.android.gms.location.copresence.Copresence;

import java.util.ArrayList;

public final class BatchParcelable implements SafeParcelable, Copresence.Batch {
    public static final Parcelable.Creator<BatchParcelable> CREATOR;
    public final ArrayList<nv> batchItems;
    private final int mVersionCode;

    BatchParcelable(int mVersionCode, ArrayList<nv> batchItems) {
        this.mVersionCode = mVersionCode;
        this.batchItems = batchItems;
    }

    static {
        CREATOR = new BatchParcelableCreator();
    }

    /**
     * Callers get version 1 and an empty list to add items to; the package-private constructor
     * lets the reader restore whatever version and list were parceled, including a null list.
     */
    public BatchParcelable() {
        this.mVersionCode = 1;
        this.batchItems = new ArrayList<>();
    }

    int getVersionCode() {
        return this.mVersionCode;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        BatchParcelableCreator.writeBatch(this, out, flags);
    }
}
