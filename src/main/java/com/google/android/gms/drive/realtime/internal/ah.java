/*
 * Converts ParcelableIndexReference to and from a Parcel. The writer stores the version code,
 * object id, index and deletion flag under numbers 1 to 4. dy walks headers to the end position
 * and keeps 0, null, 0 and false for fields that never appear.
 */
package com.google.android.gms.drive.realtime.internal;

import android.os.Parcel;
import android.os.Parcelable;

public class ah implements Parcelable.Creator {
   static void a(ParcelableIndexReference reference, Parcel parcel, int flags) {
      // All four writes must sit between bX and J, which receives the position bX returned.
      int start = com.google.android.gms.common.internal.safeparcel.b.bX(parcel);
      com.google.android.gms.common.internal.safeparcel.b.c(parcel, 1, reference.mVersionCode);
      com.google.android.gms.common.internal.safeparcel.b.a(parcel, 2, reference.afr, false);
      com.google.android.gms.common.internal.safeparcel.b.c(parcel, 3, reference.mIndex);
      com.google.android.gms.common.internal.safeparcel.b.a(parcel, 4, reference.afs);
      com.google.android.gms.common.internal.safeparcel.b.J(parcel, start);
   }

   public Object createFromParcel(Parcel parcel) {
      return this.dy(parcel);
   }

   public ParcelableIndexReference dy(Parcel parcel) {
      int versionCode = 0;
      int end = com.google.android.gms.common.internal.safeparcel.a.bW(parcel);
      String objectId = null;
      boolean canBeDeleted = false;
      int index = 0;

      while(parcel.dataPosition() < end) {
         int header = com.google.android.gms.common.internal.safeparcel.a.bV(parcel);
         // Case labels match the writer: 2 afr as objectId, 3 mIndex as index, 4 afs as
         // canBeDeleted; other numbers go to a.b.
         switch(com.google.android.gms.common.internal.safeparcel.a.dq(header)) {
         case 1:
            versionCode = com.google.android.gms.common.internal.safeparcel.a.g(parcel, header);
            break;
         case 2:
            objectId = com.google.android.gms.common.internal.safeparcel.a.p(parcel, header);
            break;
         case 3:
            index = com.google.android.gms.common.internal.safeparcel.a.g(parcel, header);
            break;
         case 4:
            canBeDeleted = com.google.android.gms.common.internal.safeparcel.a.c(parcel, header);
            break;
         default:
            com.google.android.gms.common.internal.safeparcel.a.b(parcel, header);
         }
      }

      // Stopping anywhere other than exactly at end throws instead of returning a reference.
      if(parcel.dataPosition() != end) {
         throw new com.google.android.gms.common.internal.safeparcel.a.a_2("Overread allowed size end=" + end, parcel);
      } else {
         return new ParcelableIndexReference(versionCode, objectId, index, canBeDeleted);
      }
   }

   /**
    * Backs newArray with a typed array of the requested length, all entries null.
    */
   public ParcelableIndexReference[] fl(int size) {
      return new ParcelableIndexReference[size];
   }

   public Object[] newArray(int size) {
      return this.fl(size);
   }
}
