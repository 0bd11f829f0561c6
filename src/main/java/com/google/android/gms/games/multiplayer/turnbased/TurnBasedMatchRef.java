/*
 * Views a match through a DataHolder. getMatchId reads the "external_match_id" column at the row
 * given to the constructor, the same column RoomRef reads for a room's id.
 */
package com.google.android.gms.games.multiplayer.turnbased;

import com.google.android.gms.common.data.DataHolder;

/** A match read from its rows in a DataHolder: one row per participant. */
public final class TurnBasedMatchRef implements TurnBasedMatch {
    private final DataHolder dataHolder;
    private final int row;
    private final int numChildren;

    TurnBasedMatchRef(DataHolder dataHolder, int row, int numChildren) {
        this.dataHolder = dataHolder;
        this.row = row;
        this.numChildren = numChildren;
    }

    @Override
    public String getMatchId() {
        return dataHolder.getString("external_match_id", row);
    }
}
