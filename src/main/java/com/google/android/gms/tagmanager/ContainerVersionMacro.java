/*
 * Macro whose value is the fixed container version given at construction, or de.uN() when that
 * version is null.
 */
package com.google.android.gms.tagmanager;

import java.util.Map;

class ContainerVersionMacro extends aj {
  private static final String ID = com.google.android.gms.internal.a.CONTAINER_VERSION.toString();
  private final String containerVersion;

  public ContainerVersionMacro(String containerVersion) {
    super(ID);
    this.containerVersion = containerVersion;
  }

  @Override
  public com.google.android.gms.internal.d.a D(Map<String, com.google.android.gms.internal.d.a> parameters) {
    if (this.containerVersion != null) {
      return de.C(this.containerVersion);
    }
    return de.uN();
  }

  @Override
  public boolean sS() {
    return true;
  }
}
