/*
 * Declares two callbacks keyed by a long id: one carrying an error code and JSON response.
 */
package com.google.android.gms.internal;

import org.json.JSONObject;

public interface ja {

  void a(long id, int errorCode, JSONObject response);

  void o(long id);
}
