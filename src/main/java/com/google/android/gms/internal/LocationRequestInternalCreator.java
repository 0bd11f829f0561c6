/*
 * Converts the or type to and from a Parcel using numbered fields. writeToParcel writes ids 1 to 6
 * plus 1000 for the version code. readFromParcel reads those fields back in any order until the
 * end position from a.bW, then builds an or with them. The two methods must agree on which id
 * carries each field, and createFromParcel and newArray delegate to them as the Parcelable.Creator
 * entry points.
 */
package com.google.android.gms.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.a;
import com.google.android.gms.common.internal.safeparcel.b;
import com.google.android.gms.location.LocationRequest;

import java.util.List;

public class LocationRequestInternalCreator
  implements Parcelable.Creator
{
  /**
   * The value from b.bX is kept and passed to b.J after the last field, so every field is written
   * between those two calls. Id 2 holds axe, 3 axf, 4 axg, 5 axh and 6 mTag.
   */
  static void writeToParcel(or paramLocationRequestInternal, Parcel paramParcel, int paramInt)
  {
    int i = b.bX(paramParcel);
    b.a(paramParcel, 1, paramLocationRequestInternal.ajt, paramInt, false);
    b.c(paramParcel, 1000, paramLocationRequestInternal.getVersionCode());
    b.a(paramParcel, 2, paramLocationRequestInternal.axe);
    b.a(paramParcel, 3, paramLocationRequestInternal.axf);
    b.a(paramParcel, 4, paramLocationRequestInternal.axg);
    b.d(paramParcel, 5, paramLocationRequestInternal.axh, false);
    b.a(paramParcel, 6, paramLocationRequestInternal.mTag, false);
    b.J(paramParcel, i);
  }
  
  @Override
  public Object createFromParcel(Parcel paramParcel)
  {
    return readFromParcel(paramParcel);
  }
  
  public or readFromParcel(Parcel paramParcel)
  {
    boolean bool1 = true;
    int j = a.bW(paramParcel);
    // These are the defaults for fields absent from the parcel: the list starts as or.axd, ids 3
    // and 4 as true, id 2 as false, the version as 0, and the request and tag as null.
    List localList = or.axd;
    String str = null;
    boolean bool2 = true;
    LocationRequest localLocationRequest = null;
    int i = 0;
    boolean bool3 = false;
    while (paramParcel.dataPosition() < j)
    {
      int k = a.bV(paramParcel);
      // The field id comes from a.dq on the header k, and unknown ids are passed with the header
      // to a.b.
      switch (a.dq(k))
      {
      default: 
        a.b(paramParcel, k);
        break;
      case 1: 
        localLocationRequest = a.a(paramParcel, k, LocationRequest.CREATOR);
        break;
      case 1000: 
        i = a.g(paramParcel, k);
        break;
      case 2: 
        bool3 = a.c(paramParcel, k);
        break;
      case 3: 
        bool2 = a.c(paramParcel, k);
        break;
      case 4: 
        bool1 = a.c(paramParcel, k);
        break;
      case 5: 
        localList = a.c(paramParcel, k, oj.CREATOR);
        break;
      case 6: 
        str = a.p(paramParcel, k);
      }
    }
    // Ending past j means a field ran beyond the end position, which is raised as an exception
    // carrying the parcel.
    if (paramParcel.dataPosition() != j) {
      throw new a.a_2("Overread allowed size end=" + j, paramParcel);
    }
    // Arguments follow the order version, request, the id 2, 3 and 4 booleans, list and tag.
    return new or(i, localLocationRequest, bool3, bool2, bool1, localList, str);
  }
  
  /**
   * Returns an array of paramInt null slots, so 3 gives three empty entries.
   */
  public or[] newRequestArray(int paramInt)
  {
    return new or[paramInt];
  }
  
  @Override
  public Object[] newArray(int paramInt)
  {
    return newRequestArray(paramInt);
  }
}
