/*
 * Immutable value holding a volume level, a mute flag, two int states, application metadata and a
 * version code. The no-arg constructor fills in defaults, and iu calls the package-private one
 * when reading from a parcel. equals and hashCode cover the five payload fields but not the
 * version code. Parceling goes through iu.a, so field order and ids are kept in that class.
 */
package com.google.android.gms.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.cast.ApplicationMetadata;
import com.google.android.gms.common.internal.s;
import com.google.android.gms.common.internal.safeparcel.SafeParcelable;

/**
 * Parcelable status holding a volume level, a mute flag, two int states and application metadata.
 */
public class it
  implements SafeParcelable
{
  /**
   * iu rebuilds instances through the package-private constructor, in step with the field ids
   * written by writeToParcel.
   */
  public static final Parcelable.Creator<it> CREATOR = new iu();
  private final int mVersionCode;
  private boolean PF;
  private double PE;
  private int QE;
  private ApplicationMetadata QQ;
  private int QF;
  
  public it()
  {
    // Defaults are version code 3, volume NaN, not muted, both int states -1 and no metadata.
    this(3, Double.NaN, false, -1, null, -1);
  }
  
  it(int versionCode, double volume, boolean mute, int activeInputState, ApplicationMetadata applicationMetadata, int standbyState)
  {
    mVersionCode = versionCode;
    PE = volume;
    PF = mute;
    QE = activeInputState;
    QQ = applicationMetadata;
    QF = standbyState;
  }
  
  public int describeContents()
  {
    return 0;
  }
  
  public boolean equals(Object obj)
  {
    if (obj == this) {
      return true;
    }
    if ((obj instanceof it))
    {
      it other = (it)obj;
      // Volume is compared with Double.compare, so two NaN volumes are equal, as their hashes are.
      if ((Double.compare(PE, other.PE) != 0) || (PF != other.PF) || (QE != other.QE) || (!is.a(QQ, other.QQ)) || (QF != other.QF)) {
        return false;
      }
      return true;
    }
    return false;
  }
  
  public ApplicationMetadata getApplicationMetadata()
  {
    return QQ;
  }
  
  public int getVersionCode()
  {
    return mVersionCode;
  }
  
  public double hM()
  {
    return PE;
  }
  
  public int hN()
  {
    return QE;
  }
  
  public int hO()
  {
    return QF;
  }
  
  public boolean hW()
  {
    return PF;
  }
  
  public int hashCode()
  {
    // Same five fields as equals. Double.valueOf hashes by bit pattern, which matches
    // Double.compare's treatment of NaN.
    return s.hashCode(new Object[] { Double.valueOf(PE), Boolean.valueOf(PF), Integer.valueOf(QE), QQ, Integer.valueOf(QF) });
  }
  
  public void writeToParcel(Parcel out, int flags)
  {
    iu.a(this, out, flags);
  }
}
