/*
 * Wraps a DataHolder as a buffer of turn-based matches: k passes each row and child count to t,
 * which builds a TurnBasedMatchRef over the shared holder, and iM returns "external_match_id".
 */
package com.google.android.gms.games.multiplayer.turnbased;

import com.google.android.gms.common.data.DataHolder;
import com.google.android.gms.common.data.f;

public final class TurnBasedMatchBuffer extends f {
    public TurnBasedMatchBuffer(DataHolder dataHolder) {
        super(dataHolder);
    }

    @Override
    protected String iM() {
        return "external_match_id";
    }

    protected TurnBasedMatch t(int row, int numChildren) {
        return new TurnBasedMatchRef(this.mDataHolder, row, numChildren);
    }

    @Override
    protected Object k(int i, int i2) {
        return t(i, i2);
    }
}
