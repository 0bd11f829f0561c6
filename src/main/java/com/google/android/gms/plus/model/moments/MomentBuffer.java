/*
 * Exposes the rows of a DataHolder as Moment values. Each call to get creates a new tg from the
 * shared holder and the position.
 */
package com.google.android.gms.plus.model.moments;

import com.google.android.gms.common.data.AbstractDataBuffer;
import com.google.android.gms.common.data.DataHolder;
import com.google.android.gms.internal.tg;

public final class MomentBuffer extends AbstractDataBuffer<Moment> {
    public MomentBuffer(DataHolder dataHolder) {
        super(dataHolder);
    }

    @Override
    public Moment get(int position) {
        return new tg(this.mDataHolder, position);
    }
}
