/*
 * Reads a participant's id from its DataHolder row on each call, caching nothing, so the holder
 * must stay readable for as long as the ref is used.
 */
package com.google.android.gms.games.multiplayer;

import com.google.android.gms.common.data.DataHolder;

/** A participant read from one row of a DataHolder. */
public final class ParticipantRef implements Participant {
    private final DataHolder dataHolder;
    private final int row;

    public ParticipantRef(DataHolder dataHolder, int row) {
        this.dataHolder = dataHolder;
        this.row = row;
    }

    @Override
    public String getParticipantId() {
        return dataHolder.getString("external_participant_id", row);
    }
}
