/*
 * A query reply. kC returns the DataHolder of result rows, and moreEntriesMayExist reports whether
 * there may be matches beyond these rows. Both are fixed at construction.
 */
package com.google.android.gms.drive.internal;

import com.google.android.gms.common.data.DataHolder;

/** Answers with the metadata of the files found, one row each. */
public final class OnListEntriesResponse {
    private final DataHolder entries;
    private final boolean moreEntriesMayExist;

    public OnListEntriesResponse(DataHolder entries, boolean moreEntriesMayExist) {
        this.entries = entries;
        this.moreEntriesMayExist = moreEntriesMayExist;
    }

    public DataHolder kC() {
        return entries;
    }

    public boolean moreEntriesMayExist() {
        return moreEntriesMayExist;
    }
}
