/*
 * Writes to the data layer: it pushes the maps found in the VALUE parameter and then passes the
 * CLEAR_PERSISTENT_DATA_LAYER_PREFIX parameter, when present, to dataLayer.dE. The pushes always
 * come before the prefix handling.
 */
package com.google.android.gms.tagmanager;

import java.util.List;
import java.util.Map;

class DataLayerWriteFunction extends dc {
  private static final String ID = com.google.android.gms.internal.a.DATA_LAYER_WRITE.toString();
  private static final String VALUE = com.google.android.gms.internal.b.VALUE.toString();
  private static final String clearPersistentPrefixKey = com.google.android.gms.internal.b.CLEAR_PERSISTENT_DATA_LAYER_PREFIX.toString();
  private final DataLayer dataLayer;

  public DataLayerWriteFunction(DataLayer dataLayer) {
    super(ID, VALUE);
    this.dataLayer = dataLayer;
  }

  private void clearPersistentKey(com.google.android.gms.internal.d.a prefix) {
    if ((prefix == null) || (prefix == de.uH())) {
      return;
    }
    String clearPersistentDataLayerKeyPrefix = de.j(prefix);
    // The comparison is by reference against the de.uM() instance, not by string content.
    if (clearPersistentDataLayerKeyPrefix != de.uM())
      this.dataLayer.dE(clearPersistentDataLayerKeyPrefix);
  }

  private void pushValues(com.google.android.gms.internal.d.a valueItem) {
    // A missing value or the de.uH() instance pushes nothing.
    if ((valueItem == null) || (valueItem == de.uH())) {
      return;
    }
    Object value = de.o(valueItem);
    // Only a list value is used, and only its map items are pushed, in order. Example: [{a:1},
    // "x", {b:2}] gives two pushes; a lone map gives none.
    if (value instanceof List) {
      List valueList = (List) value;
      for (Object valueListItem : valueList) {
        if ((valueListItem instanceof Map)) {
          Map valueListMapItem = (Map) valueListItem;
          this.dataLayer.push(valueListMapItem);
        }
      }
    }
  }

  @Override
  public void F(Map<String, com.google.android.gms.internal.d.a> parameters) {
    com.google.android.gms.internal.d.a value = parameters.get(VALUE);
    pushValues(value);
    clearPersistentKey(parameters.get(clearPersistentPrefixKey));
  }
}
