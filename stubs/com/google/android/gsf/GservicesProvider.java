/*
 * Values enter only through put, as insert, update and delete change nothing. Queries ignore the
 * projection and return key and value rows only for keys already put.
 */
package com.google.android.gsf;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the Gservices content provider of the Google services framework app, which is not
 * part of this project and whose values a server sets. It holds the values the host puts, in
 * memory, and answers a query for the keys in its selection arguments with their key and value
 * rows. The host registers it for the authority com.google.android.gsf.gservices.
 */
public class GservicesProvider extends ContentProvider {
    private final Map<String, String> values = new HashMap<String, String>();

    /** Sets the value of {@code key}, as the server would. */
    public synchronized GservicesProvider put(String key, String value) {
        values.put(key, value);
        return this;
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public synchronized Cursor query(Uri uri, String[] projection, String selection, String[] keys, String sortOrder) {
        MatrixCursor cursor = new MatrixCursor(new String[] { "key", "value" });
        for (String key : keys == null ? new String[0] : keys) {
            if (values.containsKey(key)) {
                cursor.addRow(new Object[] { key, values.get(key) });
            }
        }
        return cursor;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues contentValues) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues contentValues, String selection, String[] selectionArgs) {
        return 0;
    }
}
