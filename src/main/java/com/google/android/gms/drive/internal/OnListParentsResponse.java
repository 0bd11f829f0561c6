/*
 * A reply holding the parent folders as one DataHolder, which kD returns exactly as the
 * constructor stored it.
 */
package com.google.android.gms.drive.internal;

import com.google.android.gms.common.data.DataHolder;

/** Answers with the metadata of the parent folders, one row each. */
public final class OnListParentsResponse {
    private final DataHolder parents;

    public OnListParentsResponse(DataHolder parents) {
        this.parents = parents;
    }

    public DataHolder kD() {
        return parents;
    }
}
