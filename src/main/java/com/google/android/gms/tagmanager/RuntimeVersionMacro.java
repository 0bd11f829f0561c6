/*
 * Macro whose value is a fixed runtime version constant passed through de.C, registered under the
 * RUNTIME_VERSION ID.
 */
package com.google.android.gms.tagmanager;

import com.google.android.gms.internal.d.a;

import java.util.Map;

class RuntimeVersionMacro extends aj {
    private static final String ID = com.google.android.gms.internal.a.RUNTIME_VERSION.toString();

    public RuntimeVersionMacro() {
        super(ID);
    }

    @Override
    public a D(Map<String, a> parameters) {
        // Parameters are ignored, and every call returns the same constant.
        return de.C(65833898L);
    }

    @Override
    public boolean sS() {
        return true;
    }
}
