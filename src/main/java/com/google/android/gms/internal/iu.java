/*
 * Serializes it into a parcel and rebuilds it from one, using field ids 1 to 6. a writes the
 * version code, volume, mute flag, active-input state, metadata and standby state in that order.
 * bN reads headers until the end position, dispatching on the id taken from each header. The
 * Parcelable.Creator methods delegate to the typed bN and cR.
 */
package com.google.android.gms.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.cast.ApplicationMetadata;
import com.google.android.gms.common.internal.safeparcel.a;
import com.google.android.gms.common.internal.safeparcel.b;

/**
 * Writes and reads {@link it} as a safe parcel, field ids 1 to 6.
 */
public class iu
  implements Parcelable.Creator
{
  static void a(it status, Parcel parcel, int flags)
  {
    // The value from bX is passed to J only after all six fields are written, so new fields must
    // go between these two calls.
    int start = b.bX(parcel);
    b.c(parcel, 1, status.getVersionCode());
    b.a(parcel, 2, status.hM());
    b.a(parcel, 3, status.hW());
    b.c(parcel, 4, status.hN());
    b.a(parcel, 5, status.getApplicationMetadata(), flags, false);
    b.c(parcel, 6, status.hO());
    b.J(parcel, start);
  }
  
  public it bN(Parcel parcel)
  {
    int versionCode = 0;
    // end bounds the read loop, and the position is checked against it after the loop.
    int end = a.bW(parcel);
    int standbyState = 0;
    ApplicationMetadata metadata = null;
    int activeInputState = 0;
    double volume = 0.0D;
    boolean mute = false;
    while (parcel.dataPosition() < end)
    {
      int header = a.bV(parcel);
      switch (a.dq(header))
      {
      default: 
        // Ids other than 1 to 6 are passed to a.b and set no field, so such entries don't abort
        // the read.
        a.b(parcel, header);
        break;
      case 1: 
        versionCode = a.g(parcel, header);
        break;
      case 2: 
        volume = a.m(parcel, header);
        break;
      case 3: 
        mute = a.c(parcel, header);
        break;
      case 4: 
        activeInputState = a.g(parcel, header);
        break;
      case 5: 
        metadata = a.a(parcel, header, ApplicationMetadata.CREATOR);
        break;
      case 6: 
        standbyState = a.g(parcel, header);
      }
    }
    if (parcel.dataPosition() != end) {
      // A loop that ends past end throws, with end in the message.
      throw new a.a_2("Overread allowed size end=" + end, parcel);
    }
    // Fields absent from the parcel keep the locals' defaults (0, 0.0, false, null), not the NaN
    // and -1 of it's no-arg constructor. A parcel holding only field 1 yields volume 0.0 and
    // standby state 0.
    return new it(versionCode, volume, mute, activeInputState, metadata, standbyState);
  }
  
  public it[] cR(int size)
  {
    return new it[size];
  }
  
  public Object createFromParcel(Parcel parcel)
  {
    return bN(parcel);
  }
  
  public Object[] newArray(int size)
  {
    return cR(size);
  }
}
