/*
 * The base for metadata fields read from DataHolder rows. Subclasses implement c to pull the raw
 * value. The public a method casts that object to T without checking, so a subclass that returns
 * the wrong type fails only where the caller uses the result, with a ClassCastException.
 */
package com.google.android.gms.drive.metadata.internal;

import com.google.android.gms.common.data.DataHolder;
import com.google.android.gms.drive.metadata.MetadataField;

import java.util.Collection;
import java.util.Collections;
import java.util.Set;

/**
 * A metadata field read from a row of a {@link DataHolder}: from its columns, and from extra
 * values kept in the holder's metadata bundle under the given keys. Holders of a service older
 * than the field's version do not have it.
 */
public abstract class j<T> extends MetadataField<T> {
    private final Set<String> columns;
    private final Collection<String> metadataKeys;
    private final int minVersion;

    protected j(String name, Set<String> columns, Collection<String> metadataKeys, int minVersion) {
        super(name);
        // The column set and the key collection are wrapped as read-only but not copied, so later
        // changes to the passed collections still show through.
        this.columns = Collections.unmodifiableSet(columns);
        this.metadataKeys = Collections.unmodifiableCollection(metadataKeys);
        this.minVersion = minVersion;
    }

    /** The field's value in the row, which lies in the holder's window. */
    public final T a(DataHolder holder, int row, int windowIndex) {
        @SuppressWarnings("unchecked")
        T value = (T) c(holder, row, windowIndex);
        return value;
    }

    protected abstract Object c(DataHolder holder, int row, int windowIndex);
}
