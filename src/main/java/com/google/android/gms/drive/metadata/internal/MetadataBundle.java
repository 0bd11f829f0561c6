/*
 * A mutable store of metadata values keyed by field name, built empty with create or copied with
 * a. Typed reads and writes go through MetadataField, and c merges another bundle in. A
 * LinkedHashMap keeps fields in the order they were first set.
 */
package com.google.android.gms.drive.metadata.internal;

import android.content.Context;

import com.google.android.gms.drive.metadata.MetadataField;

import java.util.LinkedHashMap;
import java.util.Map;

/** Values of metadata fields, by field name. */
public final class MetadataBundle {
    private final Map<String, Object> values;
    private Context context;

    private MetadataBundle(Map<String, Object> values) {
        this.values = values;
    }

    public static MetadataBundle create() {
        return new MetadataBundle(new LinkedHashMap<String, Object>());
    }

    /** A copy of the bundle. */
    public static MetadataBundle a(MetadataBundle bundle) {
        // A shallow copy: the map is new, but the values are shared. The context is not carried
        // over, so the copy's context starts as null.
        return new MetadataBundle(new LinkedHashMap<String, Object>(bundle.values));
    }

    @SuppressWarnings("unchecked")
    public <T> T a(MetadataField<T> field) {
        return (T) values.get(field.getName());
    }

    public <T> void b(MetadataField<T> field, T value) {
        values.put(field.getName(), value);
    }

    /** Sets each field that {@code changes} holds. */
    public void c(MetadataBundle changes) {
        values.putAll(changes.values);
    }

    /** The context of the client that sends the bundle. */
    public void setContext(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }

    @Override
    public String toString() {
        return "MetadataBundle [values=" + values + "]";
    }
}
