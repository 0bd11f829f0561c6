/*
 * Declares the handler for one message from a web view, with its parameters.
 */
package com.google.android.gms.internal;

import java.util.Map;

/** Handles a message that an ad's web view sends, with its parameters. */
public interface ck {
    void a(hf webView, Map<String, String> params);
}
