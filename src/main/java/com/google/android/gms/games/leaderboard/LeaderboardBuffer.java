/*
 * Wraps a DataHolder so that each entry it hands out is a new LeaderboardRef built over that same
 * holder with the two given ints, with k forwarding to q.
 */
package com.google.android.gms.games.leaderboard;

import com.google.android.gms.common.data.DataHolder;
import com.google.android.gms.common.data.f;

public final class LeaderboardBuffer extends f {
    public LeaderboardBuffer(DataHolder dataHolder) {
        super(dataHolder);
    }

    protected Leaderboard q(int i, int i2) {
        return new LeaderboardRef(this.mDataHolder, i, i2);
    }

    // Column that identifies each leaderboard row.
    @Override
    protected String iM() {
        return "external_leaderboard_id";
    }

    /**
     * Returns exactly what q builds, typed as Object, so q is the one place where the row object
     * is made.
     */
    @Override
    protected Object k(int i, int i2) {
        return q(i, i2);
    }
}
