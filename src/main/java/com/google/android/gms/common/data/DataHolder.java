/*
 * Stores a table of named columns and rows of untyped cells, together with a status code and a
 * metadata Bundle, and carries it across processes as a Parcelable. The typed getters find a
 * column's index by name and cast the cell at the given row. Once close sets the rows to null,
 * getCount reports 0 and every getter throws, so callers must finish reading before closing.
 */
package com.google.android.gms.common.data;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

/**
 * A table that a service sends a client: named columns, rows of values, the status code of the
 * request and optional metadata. close frees the rows.
 */
public final class DataHolder implements Parcelable {
    public static final Parcelable.Creator<DataHolder> CREATOR = new Parcelable.Creator<DataHolder>() {
        @Override
        public DataHolder createFromParcel(Parcel parcel) {
            // Reads in exactly the order writeToParcel writes (columns, row count, each row,
            // status code, metadata), so any change to one side must also be made to the other.
            String[] columns = parcel.createStringArray();
            Object[][] rows = new Object[parcel.readInt()][];
            for (int row = 0; row < rows.length; row++) {
                // Each row comes back as an Object[] through readArray, using this class's loader
                // for any Parcelable cells inside it.
                rows[row] = parcel.readArray(DataHolder.class.getClassLoader());
            }
            int statusCode = parcel.readInt();
            return new DataHolder(columns, rows, statusCode, parcel.readBundle(DataHolder.class.getClassLoader()));
        }

        @Override
        public DataHolder[] newArray(int size) {
            return new DataHolder[size];
        }
    };

    private final String[] columns;
    /**
     * Not final because close sets it to null, and null is the closed marker that isClosed and
     * getCount test.
     */
    private Object[][] rows;
    private final int statusCode;
    private final Bundle metadata;

    /** Each row holds one value per column, in the order of columns. */
    public DataHolder(String[] columns, Object[][] rows, int statusCode, Bundle metadata) {
        this.columns = columns;
        this.rows = rows;
        this.statusCode = statusCode;
        this.metadata = metadata;
    }

    /** An empty holder that carries only a status code. */
    public static DataHolder dd(int statusCode) {
        // Columns and rows are empty arrays rather than null, so the holder counts as open,
        // reports 0 rows, and rejects every column name.
        return new DataHolder(new String[0], new Object[0][], statusCode, null);
    }

    public int getStatusCode() {
        return statusCode;
    }

    public Bundle getMetadata() {
        return metadata;
    }

    public int getCount() {
        return rows == null ? 0 : rows.length;
    }

    public String getString(String column, int row) {
        // Throws ClassCastException when the cell holds something other than a String; a null cell
        // gives null.
        return (String) value(column, row);
    }

    public long getLong(String column, int row) {
        // The cast to Number accepts any boxed numeric cell, so an Integer 5 gives 5L; a null cell
        // throws NullPointerException.
        return ((Number) value(column, row)).longValue();
    }

    public byte[] getByteArray(String column, int row) {
        return (byte[]) value(column, row);
    }

    private Object value(String column, int row) {
        if (isClosed()) {
            throw new IllegalStateException("Buffer is closed.");
        }
        // The column is found by a linear search on every call. For example, with columns {"id",
        // "name"}, getString("name", 2) reads rows[2][1]. A row outside the table throws
        // ArrayIndexOutOfBoundsException.
        int index = Arrays.asList(columns).indexOf(column);
        if (index < 0) {
            throw new IllegalArgumentException("No such column: " + column);
        }
        return rows[row][index];
    }

    public synchronized boolean isClosed() {
        return rows == null;
    }

    public synchronized void close() {
        rows = null;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeStringArray(columns);
        // getCount gives 0 once the holder is closed, so a closed holder is sent as its columns,
        // status code and metadata with no rows, and the receiver builds an open holder with zero
        // rows.
        parcel.writeInt(getCount());
        for (int row = 0; row < getCount(); row++) {
            parcel.writeArray(rows[row]);
        }
        parcel.writeInt(statusCode);
        parcel.writeBundle(metadata);
    }
}
