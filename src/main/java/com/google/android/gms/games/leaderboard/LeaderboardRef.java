/*
 * Reads a leaderboard's id from the DataHolder at the row it was built with. It does so on each
 * call rather than once, so the holder must still hold its data while the ref is in use.
 */
package com.google.android.gms.games.leaderboard;

import com.google.android.gms.common.data.DataHolder;

/** A leaderboard read from its rows in a DataHolder: one row per variant. */
public final class LeaderboardRef implements Leaderboard {
    private final DataHolder dataHolder;
    private final int row;
    private final int numChildren;

    LeaderboardRef(DataHolder dataHolder, int row, int numChildren) {
        this.dataHolder = dataHolder;
        this.row = row;
        this.numChildren = numChildren;
    }

    @Override
    public String getLeaderboardId() {
        return dataHolder.getString("external_leaderboard_id", row);
    }
}
