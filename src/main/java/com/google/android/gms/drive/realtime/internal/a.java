/*
 * Converts BeginCompoundOperationRequest to and from a Parcel. The static writer stores the
 * version code, creation flag, name and undoable flag under field numbers 1 to 4. dv walks headers
 * up to the end position and matches each field number to the same case label. Any field that
 * never shows up keeps its local default.
 */
package com.google.android.gms.drive.realtime.internal;

import android.os.Parcel;
import android.os.Parcelable;

public class a implements Parcelable.Creator {
   static void a(BeginCompoundOperationRequest request, Parcel parcel, int flags) {
      // The position returned by bX is handed to J only after all four fields are written.
      int start = com.google.android.gms.common.internal.safeparcel.b.bX(parcel);
      com.google.android.gms.common.internal.safeparcel.b.c(parcel, 1, request.mVersionCode);
      com.google.android.gms.common.internal.safeparcel.b.a(parcel, 2, request.aeF);
      com.google.android.gms.common.internal.safeparcel.b.a(parcel, 3, request.mName, false);
      com.google.android.gms.common.internal.safeparcel.b.a(parcel, 4, request.aeG);
      com.google.android.gms.common.internal.safeparcel.b.J(parcel, start);
   }

   public Object createFromParcel(Parcel parcel) {
      return this.dv(parcel);
   }

   public BeginCompoundOperationRequest dv(Parcel parcel) {
      // Defaults when a field is absent: version 0, null name, creation false.
      int versionCode = 0;
      String name = null;
      int end = com.google.android.gms.common.internal.safeparcel.a.bW(parcel);
      // A request is undoable unless the parcel says otherwise.
      boolean isUndoable = true;
      boolean isCreation = false;

      while(parcel.dataPosition() < end) {
         int header = com.google.android.gms.common.internal.safeparcel.a.bV(parcel);
         // Case labels must stay equal to the field numbers the writer uses, or values land in the
         // wrong variables.
         switch(com.google.android.gms.common.internal.safeparcel.a.dq(header)) {
         case 1:
            versionCode = com.google.android.gms.common.internal.safeparcel.a.g(parcel, header);
            break;
         case 2:
            isCreation = com.google.android.gms.common.internal.safeparcel.a.c(parcel, header);
            break;
         case 3:
            name = com.google.android.gms.common.internal.safeparcel.a.p(parcel, header);
            break;
         case 4:
            isUndoable = com.google.android.gms.common.internal.safeparcel.a.c(parcel, header);
            break;
         default:
            // Field numbers other than 1 to 4 are passed to a.b instead of being stored.
            com.google.android.gms.common.internal.safeparcel.a.b(parcel, header);
         }
      }

      // Stopping anywhere other than exactly at end throws an exception naming end, instead of
      // returning a request.
      if(parcel.dataPosition() != end) {
         throw new com.google.android.gms.common.internal.safeparcel.a.a_2("Overread allowed size end=" + end, parcel);
      } else {
         return new BeginCompoundOperationRequest(versionCode, isCreation, name, isUndoable);
      }
   }

   public BeginCompoundOperationRequest[] fg(int size) {
      return new BeginCompoundOperationRequest[size];
   }

   public Object[] newArray(int size) {
      return this.fg(size);
   }
}
