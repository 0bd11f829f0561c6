/*
 * Macro that reports the running device's Android API level from Build.VERSION.SDK_INT, registered
 * under the SDK_VERSION ID.
 */
package com.google.android.gms.tagmanager;

import android.os.Build;

import com.google.android.gms.internal.d.a;

import java.util.Map;

class SdkVersionMacro extends aj {
    private static final String ID = com.google.android.gms.internal.a.SDK_VERSION.toString();

    public SdkVersionMacro() {
        super(ID);
    }

    @Override
    public a D(Map<String, a> parameters) {
        // Parameters are ignored, so the result varies only from one device to another.
        return de.C(Build.VERSION.SDK_INT);
    }

    @Override
    public boolean sS() {
        return true;
    }
}
