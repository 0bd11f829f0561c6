/*
 * An integer field that reads the long column of its own name and narrows it to an int. Only the
 * low 32 bits are kept, so 4294967297 becomes 1.
 */
package com.google.android.gms.drive.metadata.internal;

import com.google.android.gms.common.data.DataHolder;

import java.util.Collections;

/** An integer metadata field, read from the column of its name. */
public class f extends j<Integer> {
    public f(String name, int minVersion) {
        super(name, Collections.singleton(name), Collections.<String>emptyList(), minVersion);
    }

    @Override
    protected Object c(DataHolder holder, int row, int windowIndex) {
        return (int) holder.getLong(getName(), row);
    }
}
