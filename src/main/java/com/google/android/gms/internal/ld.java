/*
 * Declares two metadata fields, an Integer named contentAvailability and a Boolean named
 * isPinnable, both given 4300000.
 */
package com.google.android.gms.internal;

import com.google.android.gms.drive.metadata.MetadataField;

public class ld
{
  public static final MetadataField<Integer> adk = new com.google.android.gms.drive.metadata.internal.f("contentAvailability", 4300000);
  public static final MetadataField<Boolean> adl = new com.google.android.gms.drive.metadata.internal.b("isPinnable", 4300000);
}
