/*
 * Macro that looks up the data layer value keyed by its NAME parameter. When that lookup gives
 * null, it returns the DEFAULT_VALUE parameter, and without one it returns de.uN().
 */
package com.google.android.gms.tagmanager;

import java.util.Map;

class CustomVariableMacro extends aj {
  private static final String ID = com.google.android.gms.internal.a.CUSTOM_VAR.toString();
  private static final String NAME = com.google.android.gms.internal.b.NAME.toString();
  private static final String defaultValueKey = com.google.android.gms.internal.b.DEFAULT_VALUE.toString();
  private final DataLayer dataLayer;

  public CustomVariableMacro(DataLayer dataLayer) {
    super(ID, NAME);
    this.dataLayer = dataLayer;
  }

  @Override
  public com.google.android.gms.internal.d.a D(Map<String, com.google.android.gms.internal.d.a> properties) {
    // A null from dataLayer.get, whether the key is missing or the stored value is null, leads to
    // the default value.
    Object valueOfName = this.dataLayer.get(de.j(properties.get(NAME)));

    if (valueOfName != null) {
      return de.C(valueOfName);
    }
    com.google.android.gms.internal.d.a defaultValue = properties.get(defaultValueKey);
    if (defaultValue != null) {
      return defaultValue;
    }
    return de.uN();
  }

  @Override
  public boolean sS() {
    return false;
  }
}
