/*
 * Converts km.a values to and from a Parcel. a writes versionCode, XB and XC as fields 1, 2 and 3.
 * cd reads them back by field number, in whatever order they arrive, and passes them to the km.a
 * constructor.
 */
package com.google.android.gms.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.a;
import com.google.android.gms.common.internal.safeparcel.b;

public class ko
  implements Parcelable.Creator
{
  static void a(km.a value, Parcel parcel, int flags)
  {
    int start = b.bX(parcel);
    b.c(parcel, 1, value.versionCode);
    b.a(parcel, 2, value.XB, false);
    b.c(parcel, 3, value.XC);
    b.J(parcel, start);
  }

  public km.a cd(Parcel parcel)
  {
    String stringValue = null;
    int versionCode = 0;
    int end = a.bW(parcel);
    // intValue and versionCode default to 0 and stringValue to null, so a parcel holding only
    // field 1 with value 5 gives km.a(5, null, 0).
    int intValue = 0;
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
        stringValue = a.p(parcel, header);
        break;
      case 3:
        intValue = a.g(parcel, header);
      }
    }
    if (parcel.dataPosition() != end)
      throw new a.a_2("Overread allowed size end=" + end, parcel);
    return new km.a(versionCode, stringValue, intValue);
  }

  @Override
  public Object createFromParcel(Parcel parcel)
  {
    return cd(parcel);
  }

  public km.a[] dy(int size)
  {
    return new km.a[size];
  }

  @Override
  public Object[] newArray(int size)
  {
    return dy(size);
  }
}
