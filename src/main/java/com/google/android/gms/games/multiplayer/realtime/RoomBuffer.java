/*
 * Wraps a DataHolder as a buffer of rooms: k passes each row and child count to s, which builds a
 * RoomRef over the shared holder, and iM returns "external_match_id".
 */
package com.google.android.gms.games.multiplayer.realtime;

import com.google.android.gms.common.data.DataHolder;
import com.google.android.gms.common.data.f;

public final class RoomBuffer extends f {
    public RoomBuffer(DataHolder dataHolder) {
        super(dataHolder);
    }

    protected Room s(int row, int numChildren) {
        return new RoomRef(this.mDataHolder, row, numChildren);
    }

    @Override
    protected String iM() {
        return "external_match_id";
    }

    @Override
    protected Object k(int i, int i2) {
        return s(i, i2);
    }
}
