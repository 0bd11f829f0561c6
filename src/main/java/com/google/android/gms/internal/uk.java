/*
 * Serializes and rebuilds uh.c objects for parcels. The static a writes the version code under
 * field id 1000, and the status, the uh.a array and three longs under ids 1 to 5. hA reads the
 * same ids back in whatever order they appear and passes them to the uh.c constructor, so writer
 * and reader must keep the same id-to-field mapping. createFromParcel and newArray forward to hA
 * and ko.
 */
package com.google.android.gms.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.internal.safeparcel.a;
import com.google.android.gms.common.internal.safeparcel.b;

public class uk
  implements Parcelable.Creator
{
  static void a(uh.c result, Parcel parcel, int flags)
  {
    // The value from b.bX is handed back to b.J at the end, so every field write must sit between
    // those two calls.
    int start = b.bX(parcel);
    b.c(parcel, 1000, result.mVersionCode);
    b.a(parcel, 1, result.status, flags, false);
    b.a(parcel, 2, result.aMp, flags, false);
    b.a(parcel, 3, result.aMq);
    b.a(parcel, 4, result.aMr);
    b.a(parcel, 5, result.aMs);
    b.J(parcel, start);
  }
  
  public uh.c[] ko(int size)
  {
    return new uh.c[size];
  }
  
  public uh.c hA(Parcel parcel)
  {
    // Each local starts at its default, so a field missing from the parcel reaches the constructor
    // as 0, 0L or null; for example, a parcel without id 4 yields fourthValue 0.
    long fifthValue = 0L;
    int end = a.bW(parcel);
    int versionCode = 0;
    uh.a[] items = null;
    long fourthValue = 0L;
    long thirdValue = 0L;
    Status status = null;
    // end, from a.bW, bounds the loop; the id that a.dq takes from each header picks the case, and
    // ids other than 1 to 5 and 1000 go to the default branch.
    while (parcel.dataPosition() < end)
    {
      int header = a.bV(parcel);
      switch (a.dq(header))
      {
      default: 
        a.b(parcel, header);
        break;
      case 1: 
        status = a.a(parcel, header, Status.CREATOR);
        break;
      case 2: 
        items = a.b(parcel, header, uh.a.CREATOR);
        break;
      case 3: 
        thirdValue = a.i(parcel, header);
        break;
      case 4: 
        fourthValue = a.i(parcel, header);
        break;
      case 5: 
        fifthValue = a.i(parcel, header);
        break;
      case 1000: 
        versionCode = a.g(parcel, header);
      }
    }
    // Finishing beyond end throws, so a read that ran past the object's bounds never yields a
    // result.
    if (parcel.dataPosition() != end) {
      throw new a.a_2("Overread allowed size end=" + end, parcel);
    }
    return new uh.c(versionCode, status, items, thirdValue, fourthValue, fifthValue);
  }
  
  @Override
  public Object createFromParcel(Parcel parcel)
  {
    return hA(parcel);
  }
  
  @Override
  public Object[] newArray(int size)
  {
    return ko(size);
  }
}
