/*
 * Pairs a DataHolder with a row index for the Moment interface. Both are fixed at construction and
 * not checked, so a row outside the holder is accepted here.
 */
package com.google.android.gms.internal;

import com.google.android.gms.common.data.DataHolder;
import com.google.android.gms.plus.model.moments.Moment;

/** The moment in one row of a DataHolder, as MomentBuffer hands it out. */
public final class tg implements Moment {
    private final DataHolder mDataHolder;
    private final int row;

    public tg(DataHolder dataHolder, int row) {
        this.mDataHolder = dataHolder;
        this.row = row;
    }

    /**
     * Moment reads no column of the row, so nothing this view gives depends on the holder staying
     * open: it is its own frozen copy.
     */
    @Override
    public Moment freeze() {
        return this;
    }
}
