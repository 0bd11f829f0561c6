/*
 * Exposes the rows of a DataHolder as LeaderboardScore objects and keeps one header, built once at
 * construction from the holder's metadata.
 */
package com.google.android.gms.games.leaderboard;

import com.google.android.gms.common.data.AbstractDataBuffer;
import com.google.android.gms.common.data.DataHolder;

public final class LeaderboardScoreBuffer extends AbstractDataBuffer<LeaderboardScore> {
    private final LeaderboardScoreBufferHeader aqF;

    public LeaderboardScoreBuffer(DataHolder dataHolder) {
        super(dataHolder);
        this.aqF = new LeaderboardScoreBufferHeader(dataHolder.getMetadata());
    }

    @Override
    public LeaderboardScore get(int i) {
        // Each call makes a new LeaderboardScoreRef over the shared holder and caches nothing, so
        // two calls with the same index give distinct objects.
        return new LeaderboardScoreRef(this.mDataHolder, i);
    }

    // Header built from the data holder's metadata.
    public LeaderboardScoreBufferHeader pc() {
        return this.aqF;
    }
}
