/*
 * Static wrappers over Gservices reads. The string read fixes its default to null, so callers test
 * whether a key is set with a null check.
 */
package com.google.android.gms.internal;

import android.content.ContentResolver;

import com.google.android.gsf.Gservices;

/** Reads Gservices settings: a boolean with its default, or a string (null when unset). */
public class xi {
    public static boolean a(ContentResolver resolver, String key, boolean defaultValue) {
        return Gservices.getBoolean(resolver, key, defaultValue);
    }

    public static String getString(ContentResolver resolver, String key) {
        return Gservices.getString(resolver, key, null);
    }
}
