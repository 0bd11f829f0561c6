/*
 * Listens for data-layer pushes, pulls the "referrer" query parameter out of a pushed URL and
 * hands it, with the stored context, to ax.m.
 */
package com.google.android.gms.tagmanager;

import android.content.Context;
import android.net.Uri;

import java.util.Map;

class d implements DataLayer.b {
    private final Context lT;

    public d(Context context) {
        this.lT = context;
    }

    @Override
    public void E(Map<String, Object> map) {
        Object obj = map.get("gtm.url");
        // A top-level "gtm.url" key wins; the url is read from a nested "gtm" map only when that
        // key is absent.
        if (obj == null) {
            Object gtm = map.get("gtm");
            if (gtm != null && (gtm instanceof Map)) {
                obj = ((Map) gtm).get("url");
            }
        }
        if (obj != null && (obj instanceof String)) {
            // Example: a url whose query contains referrer=abc passes "abc"; without that
            // parameter nothing is forwarded.
            String queryParameter = Uri.parse((String) obj).getQueryParameter("referrer");
            if (queryParameter != null) {
                ax.m(this.lT, queryParameter);
            }
        }
    }
}
