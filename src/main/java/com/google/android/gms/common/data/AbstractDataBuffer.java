/*
 * Base for buffers whose items come from a DataHolder. The count comes from the holder and release
 * closes it, while subclasses turn a row position into an item in get.
 */
package com.google.android.gms.common.data;

/** A DataBuffer whose items the subclass reads from the rows of mDataHolder. */
public abstract class AbstractDataBuffer<T> implements DataBuffer<T> {
    protected final DataHolder mDataHolder;

    protected AbstractDataBuffer(DataHolder dataHolder) {
        this.mDataHolder = dataHolder;
    }

    /** The number of rows; 0 without a holder. */
    @Override
    public int getCount() {
        return mDataHolder == null ? 0 : mDataHolder.getCount();
    }

    @Override
    public abstract T get(int position);

    @Override
    public void release() {
        // A null holder makes release do nothing, just as getCount reports 0 for it.
        if (mDataHolder != null) {
            mDataHolder.close();
        }
    }
}
