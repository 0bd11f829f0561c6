/*
 * Converts ParcelableCollaborator to and from a Parcel. The static writer stores the version code
 * and seven fields under numbers 1 to 8, booleans first and the five strings after. dx walks
 * headers up to the end position and fills one local per matching case. A field that never appears
 * keeps its default, false for flags and null for strings, and the constructor receives the values
 * in its own parameter order.
 */
package com.google.android.gms.drive.realtime.internal;

import android.os.Parcel;
import android.os.Parcelable;

public class ag implements Parcelable.Creator {
   static void a(ParcelableCollaborator collaborator, Parcel parcel, int flags) {
      // The position returned by bX is passed to J only after field 8, so every field write must
      // sit between these two calls.
      int start = com.google.android.gms.common.internal.safeparcel.b.bX(parcel);
      com.google.android.gms.common.internal.safeparcel.b.c(parcel, 1, collaborator.mVersionCode);
      com.google.android.gms.common.internal.safeparcel.b.a(parcel, 2, collaborator.afn);
      com.google.android.gms.common.internal.safeparcel.b.a(parcel, 3, collaborator.afo);
      com.google.android.gms.common.internal.safeparcel.b.a(parcel, 4, collaborator.wL, false);
      com.google.android.gms.common.internal.safeparcel.b.a(parcel, 5, collaborator.aeg, false);
      com.google.android.gms.common.internal.safeparcel.b.a(parcel, 6, collaborator.Xt, false);
      com.google.android.gms.common.internal.safeparcel.b.a(parcel, 7, collaborator.afp, false);
      com.google.android.gms.common.internal.safeparcel.b.a(parcel, 8, collaborator.afq, false);
      com.google.android.gms.common.internal.safeparcel.b.J(parcel, start);
   }

   public Object createFromParcel(Parcel parcel) {
      return this.dx(parcel);
   }

   public ParcelableCollaborator dx(Parcel parcel) {
      boolean isAnonymous = false;
      String photoUrl = null;
      String color = null;
      String displayName = null;
      String userId = null;
      String sessionId = null;
      int end = com.google.android.gms.common.internal.safeparcel.a.bW(parcel);
      boolean isMe = false;
      int versionCode = 0;

      while(parcel.dataPosition() < end) {
         int header = com.google.android.gms.common.internal.safeparcel.a.bV(parcel);
         // Case numbers mirror the writer: 2 isMe, 3 isAnonymous, 4 sessionId, 5 userId, 6
         // displayName, 7 color, 8 photoUrl.
         switch(com.google.android.gms.common.internal.safeparcel.a.dq(header)) {
         case 1:
            versionCode = com.google.android.gms.common.internal.safeparcel.a.g(parcel, header);
            break;
         case 2:
            isMe = com.google.android.gms.common.internal.safeparcel.a.c(parcel, header);
            break;
         case 3:
            isAnonymous = com.google.android.gms.common.internal.safeparcel.a.c(parcel, header);
            break;
         case 4:
            sessionId = com.google.android.gms.common.internal.safeparcel.a.p(parcel, header);
            break;
         case 5:
            userId = com.google.android.gms.common.internal.safeparcel.a.p(parcel, header);
            break;
         case 6:
            displayName = com.google.android.gms.common.internal.safeparcel.a.p(parcel, header);
            break;
         case 7:
            color = com.google.android.gms.common.internal.safeparcel.a.p(parcel, header);
            break;
         case 8:
            photoUrl = com.google.android.gms.common.internal.safeparcel.a.p(parcel, header);
            break;
         default:
            // Numbers outside 1 to 8 go to a.b instead of into a local.
            com.google.android.gms.common.internal.safeparcel.a.b(parcel, header);
         }
      }

      // Reading that ends anywhere other than exactly at end throws an exception naming end.
      if(parcel.dataPosition() != end) {
         throw new com.google.android.gms.common.internal.safeparcel.a.a_2("Overread allowed size end=" + end, parcel);
      } else {
         // A parcel without field 4 builds a collaborator whose sessionId is null, and its equals
         // and hashCode read that id.
         return new ParcelableCollaborator(versionCode, isMe, isAnonymous, sessionId, userId, displayName, color, photoUrl);
      }
   }

   public ParcelableCollaborator[] fk(int size) {
      return new ParcelableCollaborator[size];
   }

   public Object[] newArray(int size) {
      return this.fk(size);
   }
}
