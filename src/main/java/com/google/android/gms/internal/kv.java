/*
 * Both methods ignore their argument and do nothing; subclasses can override either one as needed.
 */
package com.google.android.gms.internal;

import com.google.android.gms.common.data.DataHolder;

public abstract class kv extends kx.a
{
  public void b(DataHolder holder)
  {
  }

  public void dL(int value)
  {
  }
}
