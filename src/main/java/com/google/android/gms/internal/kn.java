/*
 * Converts km values to and from a Parcel in the same way as kl. Field 1 carries the version code
 * and field 2 the list from js(), which cc reads back with km.a.CREATOR before building the km.
 */
package com.google.android.gms.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.a;
import com.google.android.gms.common.internal.safeparcel.b;

import java.util.ArrayList;

public class kn
  implements Parcelable.Creator
{
  static void a(km value, Parcel parcel, int flags)
  {
    int start = b.bX(parcel);
    b.c(parcel, 1, value.getVersionCode());
    b.d(parcel, 2, value.js(), false);
    b.J(parcel, start);
  }

  public km cc(Parcel parcel)
  {
    ArrayList items = null;
    int versionCode = 0;
    int end = a.bW(parcel);
    while (parcel.dataPosition() < end)
    {
      int header = a.bV(parcel);
      switch (a.dq(header))
      {
      default:
        // Field numbers without a case are passed to a.b and nothing is stored for them.
        a.b(parcel, header);
        break;
      case 1:
        versionCode = a.g(parcel, header);
        break;
      case 2:
        items = a.c(parcel, header, km.a.CREATOR);
      }
    }
    // The loop stops once the position reaches or passes end, so a km is returned only when
    // reading finished exactly on that boundary.
    if (parcel.dataPosition() != end)
      throw new a.a_2("Overread allowed size end=" + end, parcel);
    return new km(versionCode, items);
  }

  @Override
  public Object createFromParcel(Parcel parcel)
  {
    return cc(parcel);
  }

  public km[] dx(int size)
  {
    return new km[size];
  }

  @Override
  public Object[] newArray(int size)
  {
    return dx(size);
  }
}
