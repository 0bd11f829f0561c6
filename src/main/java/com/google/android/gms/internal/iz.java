/*
 * Declares a long-valued query and a four-argument call that can fail with an IOException.
 */
package com.google.android.gms.internal;

import java.io.IOException;

public interface iz {

  long hF();

  void a(String name, String description, long age, String sessionId) throws IOException;
}
