/*
 * Names the Google settings content provider and reads and writes its partner table through a
 * ContentResolver. Rows are matched by their name column: putString inserts a row, and getString
 * queries the value column for one name. Nothing is cached, so each call is one query or insert
 * against the provider.
 */
package com.google.android.gsf;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;

/**
 * The Google settings content provider's tables, each a list of name and value rows.
 */
public final class GoogleSettingsContract {
    public static final String AUTHORITY = "com.google.settings";

    private GoogleSettingsContract() {
    }

    /** Settings that a device's partner (its maker or carrier) and the user set. */
    public static final class Partner {
        public static final Uri CONTENT_URI = Uri.parse("content://" + AUTHORITY + "/partner");

        private Partner() {
        }

        /** Stores {@code value} under {@code name}; false when the provider took no row. */
        public static boolean putString(ContentResolver resolver, String name, String value) {
            ContentValues values = new ContentValues();
            values.put("name", name);
            values.put("value", value);
            // insert returns the new row's Uri; a null Uri reads as false.
            return resolver.insert(CONTENT_URI, values) != null;
        }

        /** The value stored under {@code name}, or {@code defaultValue} when there is none. */
        public static String getString(ContentResolver resolver, String name, String defaultValue) {
            Cursor cursor = resolver.query(CONTENT_URI, new String[] { "value" }, "name=?",
                    new String[] { name }, null);
            if (cursor == null) {
                return defaultValue;
            }
            try {
                // An empty cursor and a NULL value both fall back to the default, so a name with
                // no row returns defaultValue.
                String value = cursor.moveToFirst() ? cursor.getString(0) : null;
                return value != null ? value : defaultValue;
            } finally {
                cursor.close();
            }
        }
    }
}
