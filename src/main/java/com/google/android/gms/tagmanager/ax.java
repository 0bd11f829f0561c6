/*
 * Saves the referrer under key "referrer" in the "gtm_install_referrer" preferences through
 * PreferenceUtil.
 */
package com.google.android.gms.tagmanager;

import android.content.Context;

/**
 * Keeps the install referrer that a data-layer URL carries.
 */
class ax {
    static final String FILE = "gtm_install_referrer";
    static final String KEY = "referrer";

    static void m(Context context, String referrer) {
        PreferenceUtil.savePreference(context, FILE, KEY, referrer);
    }
}
