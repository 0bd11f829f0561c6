/*
 * Carries two flags across a Parcel. writeToParcel stores each flag as an int, 1 for true and 0
 * for false, in field order, and RecoveryDecisionCreator reads them back in the same order.
 */
package com.google.android.gms.auth;

import android.os.Parcel;
import android.os.Parcelable;

/** Whether the user is to be asked for recovery info, and whether on a page of its own. */
public class RecoveryDecision implements Parcelable {
    /**
     * The creator is a separate class, so any change to the write order below must be mirrored in
     * its read.
     */
    public static final RecoveryDecisionCreator CREATOR = new RecoveryDecisionCreator();

    public final boolean isRecoveryInfoNeeded;
    public final boolean showRecoveryInterstitial;

    public RecoveryDecision(boolean isRecoveryInfoNeeded, boolean showRecoveryInterstitial) {
        this.isRecoveryInfoNeeded = isRecoveryInfoNeeded;
        this.showRecoveryInterstitial = showRecoveryInterstitial;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(isRecoveryInfoNeeded ? 1 : 0);
        parcel.writeInt(showRecoveryInterstitial ? 1 : 0);
    }
}
