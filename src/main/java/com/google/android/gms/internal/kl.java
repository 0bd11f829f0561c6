/*
 * Converts kk values to and from a Parcel. a writes the version code as field 1 and jq() as field
 * 2. cb rebuilds a kk by matching those same field numbers, and the Parcelable.Creator overrides
 * just forward to cb and dw.
 */
package com.google.android.gms.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.a;
import com.google.android.gms.common.internal.safeparcel.b;

public class kl
  implements Parcelable.Creator
{
  static void a(kk value, Parcel parcel, int flags)
  {
    int start = b.bX(parcel);
    b.c(parcel, 1, value.getVersionCode());
    b.a(parcel, 2, value.jq(), flags, false);
    b.J(parcel, start);
  }

  public kk cb(Parcel parcel)
  {
    // Both locals keep these defaults when their field is absent, so a parcel without field 2
    // yields a kk with null entries.
    km entries = null;
    int versionCode = 0;
    int end = a.bW(parcel);
    while (parcel.dataPosition() < end)
    {
      int header = a.bV(parcel);
      switch (a.dq(header))
      {
      default:
        a.b(parcel, header);
        break;
      case 1:
        versionCode = a.g(parcel, header);
        break;
      case 2:
        entries = a.a(parcel, header, km.CREATOR);
      }
    }
    if (parcel.dataPosition() != end)
      throw new a.a_2("Overread allowed size end=" + end, parcel);
    return new kk(versionCode, entries);
  }

  @Override
  public Object createFromParcel(Parcel parcel)
  {
    return cb(parcel);
  }

  public kk[] dw(int size)
  {
    return new kk[size];
  }

  @Override
  public Object[] newArray(int size)
  {
    return dw(size);
  }
}
