/*
 * Describes a custom-properties metadata field. The constructor registers the name
 * customProperties plus the extra key customPropertiesExtra, and c returns, through l, the row's
 * entry from that key's sparse array.
 */
package com.google.android.gms.internal;

import com.google.android.gms.common.data.DataHolder;
import com.google.android.gms.drive.metadata.internal.AppVisibleCustomProperties;
import com.google.android.gms.drive.metadata.internal.j;

import java.util.Arrays;
import java.util.Collections;

public class la extends j
{
  public la(int minVersion)
  {
    super("customProperties", Collections.singleton("customProperties"), Arrays.asList(new String[] { "customPropertiesExtra" }), minVersion);
  }

  protected Object c(DataHolder holder, int row, int windowIndex)
  {
    return l(holder, row, windowIndex);
  }

  protected AppVisibleCustomProperties l(DataHolder holder, int row, int windowIndex)
  {
    // SparseArray.get falls back to AppVisibleCustomProperties.acr when there is no entry for the
    // row.
    return (AppVisibleCustomProperties)holder.getMetadata().getSparseParcelableArray("customPropertiesExtra").get(row, AppVisibleCustomProperties.acr);
  }
}
