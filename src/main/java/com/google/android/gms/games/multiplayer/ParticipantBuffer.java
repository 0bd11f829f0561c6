/*
 * Buffer of participants whose get builds a new ParticipantRef over the holder at the requested
 * position on every call.
 */
package com.google.android.gms.games.multiplayer;

import com.google.android.gms.common.data.AbstractDataBuffer;

public final class ParticipantBuffer extends AbstractDataBuffer<Participant> {
    protected ParticipantBuffer() {
        super(null);
    }

    @Override
    public Participant get(int position) {
        return new ParticipantRef(this.mDataHolder, position);
    }
}
