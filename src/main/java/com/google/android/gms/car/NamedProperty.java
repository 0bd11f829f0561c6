package com.google.android.gms.car;

import android.util.Log;

public abstract class NamedProperty {
    // Longer names only trigger a warning, they are still accepted.
    private static int maxNameLength;
    private final String name;

    static {
        maxNameLength = 31;
    }

    protected NamedProperty(String name) {
        this.name = name;
        // A null name throws here and construction fails. A 31-character name passes silently; 32
        // characters logs the warning.
        if (name.length() > maxNameLength) {
            Log.w("CAR.DEV", "Property name too long; name: \"" + name + "\"");
        }
    }
}
