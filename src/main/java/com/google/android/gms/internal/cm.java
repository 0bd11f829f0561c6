/*
 * Reads "transparentBackground" from the map and passes it to the cn listener as a boolean.
 */
package com.google.android.gms.internal;

import java.util.Map;

@fg
public class cm implements ck {
    private final cn qu;

    public cm(cn listener) {
        this.qu = listener;
    }

    @Override // com.google.android.gms.internal.ck
    public void a(hf webViewHolder, Map<String, String> map) {
        // Only the exact string "1" gives true; a missing key or any other value gives false.
        boolean equals = "1".equals(map.get("transparentBackground"));
        this.qu.d(equals);
    }
}
