/*
 * Callback interface with no defaults, so implementors supply all three methods.
 */
package com.google.android.gms.internal;

import android.view.View;

/** Told of what happens to a custom-rendered ad: a click (av), an impression (aw), its view (b). */
public interface ab {
    void av();

    void aw();

    void b(View view);
}
