/*
 * Predicate that holds when the first string contains the second, case-sensitively; an empty
 * second string always matches.
 */
package com.google.android.gms.tagmanager;

import java.util.Map;

class ContainsMacro extends cz {
  private static final String ID = com.google.android.gms.internal.a.CONTAINS.toString();

  public ContainsMacro() {
    super(ID);
  }

  @Override
  protected boolean a(String arg1, String arg2, Map<String, com.google.android.gms.internal.d.a> extras) {
    return arg1.contains(arg2);
  }
}
