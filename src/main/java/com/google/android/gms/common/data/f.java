/*
 * Groups consecutive rows of a DataHolder that share a value in the column iM() into single items,
 * so the buffer counts and returns groups rather than rows. The first call to getCount or get
 * scans every row once and caches the starting row of each group. get then takes a group's length
 * from the next start, or from the holder's row count for the last group, and passes the first row
 * and the length to k.
 */
package com.google.android.gms.common.data;

import com.google.android.gms.common.internal.s;

import java.util.ArrayList;

/**
 * A DataBuffer whose items span several rows: consecutive rows with the same value in the column
 * iM() make one item, built by k(first row, number of rows).
 */
public abstract class f<T> extends AbstractDataBuffer<T> {
    /**
     * Null until the first getCount or get; after that the list of start rows is kept, so later
     * changes to the holder are not seen.
     */
    private ArrayList<Integer> itemStarts;

    protected f(DataHolder dataHolder) {
        super(dataHolder);
    }

    /** The column whose value tells the items apart. */
    protected abstract String iM();

    /** The item made of rows row to row + rowCount - 1. */
    protected abstract T k(int row, int rowCount);

    @Override
    public int getCount() {
        return itemStarts().size();
    }

    @Override
    public T get(int position) {
        ArrayList<Integer> starts = itemStarts();
        int row = starts.get(position);
        // Example: with starts [0, 2, 5] over 7 rows, get(1) gives k(2, 3) and get(2), the last
        // item, gives k(5, 2).
        int end = position + 1 < starts.size() ? starts.get(position + 1) : super.getCount();
        return k(row, end - row);
    }

    private ArrayList<Integer> itemStarts() {
        if (itemStarts == null) {
            itemStarts = new ArrayList<Integer>();
            String column = iM();
            String previous = null;
            for (int row = 0; row < super.getCount(); row++) {
                String value = mDataHolder.getString(column, row);
                // Row 0 always starts an item, even when its value is null and would equal the
                // initial previous. s.equal treats two nulls as equal, so consecutive null rows
                // also form one group.
                if (row == 0 || !s.equal(value, previous)) {
                    itemStarts.add(row);
                }
                previous = value;
            }
        }
        return itemStarts;
    }
}
