/*
 * Holds two name arrays; afN repeats afM's three names, then adds key.
 */
package com.google.android.gms.internal;

public class le
{
  public static final String[] afM;
  public static final String[] afN = { "valueType", "value", "refType", "key" };

  static
  {
    afM = new String[] { "valueType", "value", "refType" };
  }
}
