/*
 * Looks up keys one at a time in the Gservices provider and returns them as strings or parsed
 * booleans. getString does the query and getBoolean builds on it. Both therefore treat a null
 * cursor, no row, or a null value the same way, as a missing key.
 */
package com.google.android.gsf;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;

/**
 * Reads the server-set flags and settings that the Gservices content provider holds, one value a
 * key. A key the provider lacks, or a missing provider, gives the caller's default.
 */
public class Gservices {
    public static final Uri CONTENT_URI = Uri.parse("content://com.google.android.gsf.gservices");

    /** The value stored under {@code key}, or {@code defaultValue} when there is none. */
    public static String getString(ContentResolver resolver, String key, String defaultValue) {
        // The key goes as the sole selection argument, with no selection and no projection; the
        // value is read from column 1 of the first row.
        Cursor cursor = resolver.query(CONTENT_URI, null, null, new String[] { key }, null);
        if (cursor == null) {
            return defaultValue;
        }
        try {
            String value = cursor.moveToFirst() ? cursor.getString(1) : null;
            return value != null ? value : defaultValue;
        } finally {
            cursor.close();
        }
    }

    /** "1", "true", "yes" and "on" read as true, "0", "false", "no" and "off" as false; else the default. */
    public static boolean getBoolean(ContentResolver resolver, String key, boolean defaultValue) {
        String value = getString(resolver, key, null);
        if (value == null) {
            return defaultValue;
        }
        // Matching ignores case: "TRUE" or "On" gives true, while "2" or "enabled" gives the
        // default.
        switch (value.toLowerCase()) {
            case "1": case "true": case "yes": case "on":
                return true;
            case "0": case "false": case "no": case "off":
                return false;
            default:
                return defaultValue;
        }
    }
}
