/*
 * Rebuilds a RecoveryDecision by reading two ints and treating any nonzero value as true.
 */
package com.google.android.gms.auth;

import android.os.Parcel;
import android.os.Parcelable;

/** Reads a {@link RecoveryDecision} in the order its writeToParcel writes it. */
public class RecoveryDecisionCreator implements Parcelable.Creator<RecoveryDecision> {
    public RecoveryDecision ab(Parcel parcel) {
        // Java evaluates arguments left to right, so the first int read becomes
        // isRecoveryInfoNeeded and the second becomes showRecoveryInterstitial.
        return new RecoveryDecision(parcel.readInt() != 0, parcel.readInt() != 0);
    }

    @Override
    public RecoveryDecision createFromParcel(Parcel parcel) {
        return ab(parcel);
    }

    @Override
    public RecoveryDecision[] newArray(int size) {
        return new RecoveryDecision[size];
    }
}
