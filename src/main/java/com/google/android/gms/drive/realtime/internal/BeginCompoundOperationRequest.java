/*
 * Holds what starting a compound operation needs when sent across a parcel: a creation flag, a
 * name, an undoable flag and a version code. The public constructor always stamps version 2, and
 * writeToParcel hands the fields to a.
 */
package com.google.android.gms.drive.realtime.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelable;

public class BeginCompoundOperationRequest implements SafeParcelable {
   public static final Parcelable.Creator<BeginCompoundOperationRequest> CREATOR = new a();
   final String mName;
   final int mVersionCode;
   /**
    * aeF is the creation flag and aeG the undoable flag, as the constructor assigns them.
    */
   final boolean aeF;
   final boolean aeG;

   BeginCompoundOperationRequest(int versionCode, boolean isCreation, String name, boolean isUndoable) {
      this.mVersionCode = versionCode;
      this.aeF = isCreation;
      this.mName = name;
      this.aeG = isUndoable;
   }

   public BeginCompoundOperationRequest(boolean isCreation, String name, boolean isUndoable) {
      this(2, isCreation, name, isUndoable);
   }

   public int describeContents() {
      return 0;
   }

   public void writeToParcel(Parcel dest, int flags) {
      a.a(this, dest, flags);
   }
}
