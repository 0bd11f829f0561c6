/*
 * Converts kp values to and from a Parcel using nine numbered fields: 1 is the version code, 2 the
 * time from getTimeMillis(), 3 through 8 the strings from jz() to jE(), and 9 the value from jF().
 * cj reads the fields back by number, whatever their order, and passes them to the kp constructor
 * in that same numeric order.
 */
package com.google.android.gms.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.a;
import com.google.android.gms.common.internal.safeparcel.b;

public class kq
  implements Parcelable.Creator
{
  static void a(kp value, Parcel parcel, int flags)
  {
    int start = b.bX(parcel);
    b.c(parcel, 1, value.mVersionCode);
    b.a(parcel, 2, value.getTimeMillis());
    b.a(parcel, 3, value.jz(), false);
    b.a(parcel, 4, value.jA(), false);
    b.a(parcel, 5, value.jB(), false);
    b.a(parcel, 6, value.jC(), false);
    b.a(parcel, 7, value.jD(), false);
    b.a(parcel, 8, value.jE(), false);
    b.a(parcel, 9, value.jF());
    b.J(parcel, start);
  }

  public kp cj(Parcel parcel)
  {
    int versionCode = 0;
    String field8 = null;
    String field7 = null;
    String field6 = null;
    String field5 = null;
    String field4 = null;
    String field3 = null;
    long timeMillis = 0L;
    int end = a.bW(parcel);
    // Fields 2 and 9 are read with a.i into longs and fields 3 to 8 with a.p into strings. Any
    // field that is not present keeps its default, so a parcel with only fields 1 and 2 yields a
    // kp whose six strings are null and whose last value is 0.
    long field9 = 0L;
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
        timeMillis = a.i(parcel, header);
        break;
      case 3:
        field3 = a.p(parcel, header);
        break;
      case 4:
        field4 = a.p(parcel, header);
        break;
      case 5:
        field5 = a.p(parcel, header);
        break;
      case 6:
        field6 = a.p(parcel, header);
        break;
      case 7:
        field7 = a.p(parcel, header);
        break;
      case 8:
        field8 = a.p(parcel, header);
        break;
      case 9:
        field9 = a.i(parcel, header);
      }
    }
    if (parcel.dataPosition() != end)
      throw new a.a_2("Overread allowed size end=" + end, parcel);
    return new kp(versionCode, timeMillis, field3, field4, field5, field6, field7, field8, field9);
  }

  @Override
  public Object createFromParcel(Parcel parcel)
  {
    return cj(parcel);
  }

  public kp[] dF(int size)
  {
    return new kp[size];
  }

  @Override
  public Object[] newArray(int size)
  {
    return dF(size);
  }
}
