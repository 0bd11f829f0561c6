/*
 * Holds the metadata Bundle of a score buffer, swapping a null bundle for an empty one so pd never
 * returns null.
 */
package com.google.android.gms.games.leaderboard;

import android.os.Bundle;

public final class LeaderboardScoreBufferHeader {
    private final Bundle FM;

    public static final class Builder {
        private Builder() {
        }
    }

    public LeaderboardScoreBufferHeader(Bundle bundle) {
        if (bundle == null) {
            bundle = new Bundle();
        }
        this.FM = bundle;
    }

    public Bundle pd() {
        return this.FM;
    }
}
