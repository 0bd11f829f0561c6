/*
 * Views a room through a DataHolder. getRoomId reads the "external_match_id" column at the row
 * given to the package-private constructor, so each call reads the holder afresh.
 */
package com.google.android.gms.games.multiplayer.realtime;

import com.google.android.gms.common.data.DataHolder;

/** A room read from its rows in a DataHolder: one row per participant. */
public final class RoomRef implements Room {
    private final DataHolder dataHolder;
    private final int row;
    private final int numChildren;

    RoomRef(DataHolder dataHolder, int row, int numChildren) {
        this.dataHolder = dataHolder;
        this.row = row;
        this.numChildren = numChildren;
    }

    @Override
    public String getRoomId() {
        return dataHolder.getString("external_match_id", row);
    }
}
