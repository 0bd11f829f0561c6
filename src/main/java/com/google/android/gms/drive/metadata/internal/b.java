/*
 * A boolean field that reads a single column named like the field, with no extra keys. Any stored
 * integer other than zero, for example 2 or -1, counts as true.
 */
package com.google.android.gms.drive.metadata.internal;

import com.google.android.gms.common.data.DataHolder;

import java.util.Collections;

/** A boolean metadata field, read from the column of its name (non-zero is true). */
public class b extends j<Boolean> {
    public b(String name, int minVersion) {
        super(name, Collections.singleton(name), Collections.<String>emptyList(), minVersion);
    }

    @Override
    protected Object c(DataHolder holder, int row, int windowIndex) {
        return holder.getLong(getName(), row) != 0;
    }
}
