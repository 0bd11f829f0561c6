/*
 * Inserts fill one synchronized map, and a query adds rows only for selection arguments already
 * inserted, so unknown names yield an empty cursor. Delete and update change nothing.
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
 * Stand-in for the Google settings content provider of the Google services framework app, which is
 * not part of this project. It keeps the partner settings in memory: an insert of a name and value
 * row stores the value, and a query for the names in its selection arguments answers their rows
 * with the columns asked for. The host registers it for the authority com.google.settings.
 */
public class GoogleSettingsProvider extends ContentProvider {
    private final Map<String, String> values = new HashMap<String, String>();

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public synchronized Cursor query(Uri uri, String[] projection, String selection, String[] names, String sortOrder) {
        MatrixCursor cursor = new MatrixCursor(projection != null ? projection : new String[] { "name", "value" });
        for (String name : names == null ? new String[0] : names) {
            if (values.containsKey(name)) {
                cursor.newRow().add("name", name).add("value", values.get(name));
            }
        }
        return cursor;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public synchronized Uri insert(Uri uri, ContentValues contentValues) {
        String name = contentValues.getAsString("name");
        values.put(name, contentValues.getAsString("value"));
        return Uri.withAppendedPath(uri, name);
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
