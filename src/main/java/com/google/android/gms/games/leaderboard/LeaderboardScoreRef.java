/*
 * Implements LeaderboardScore as a view over one row: every getter reads its column from the
 * DataHolder at call time, so nothing is cached and the holder must outlive the ref. The image
 * getters come in pairs, a Uri parsed from one column and a URL string from another.
 * getScoreHolder builds its PlayerEntity from those same getters.
 */
package com.google.android.gms.games.leaderboard;

import android.net.Uri;

import com.google.android.gms.common.data.DataHolder;
import com.google.android.gms.games.Player;
import com.google.android.gms.games.PlayerEntity;

/**
 * A score read from one row of a DataHolder. A row with an external_player_id shows that player, by
 * the display name and images of the row; freeze copies it into a LeaderboardScoreEntity.
 */
public final class LeaderboardScoreRef implements LeaderboardScore {
    /**
     * Only read from here, never closed by this class.
     */
    private final DataHolder dataHolder;
    private final int row;

    LeaderboardScoreRef(DataHolder dataHolder, int row) {
        this.dataHolder = dataHolder;
        this.row = row;
    }

    @Override
    public long getRank() {
        return dataHolder.getLong("rank", row);
    }

    @Override
    public String getDisplayRank() {
        return dataHolder.getString("display_rank", row);
    }

    @Override
    public String getDisplayScore() {
        return dataHolder.getString("display_score", row);
    }

    @Override
    public long getRawScore() {
        return dataHolder.getLong("raw_score", row);
    }

    @Override
    public long getTimestampMillis() {
        return dataHolder.getLong("achieved_timestamp", row);
    }

    @Override
    public String getScoreHolderDisplayName() {
        return dataHolder.getString("default_display_name", row);
    }

    @Override
    public Uri getScoreHolderIconImageUri() {
        return uri("default_display_image_uri");
    }

    @Override
    public String getScoreHolderIconImageUrl() {
        return dataHolder.getString("default_display_image_url", row);
    }

    @Override
    public Uri getScoreHolderHiResImageUri() {
        return uri("default_display_hi_res_image_uri");
    }

    @Override
    public String getScoreHolderHiResImageUrl() {
        return dataHolder.getString("default_display_hi_res_image_url", row);
    }

    @Override
    public Player getScoreHolder() {
        if (dataHolder.getString("external_player_id", row) == null) {
            return null;
        }
        // A new PlayerEntity is built on every call, so two calls on the same ref give distinct
        // objects.
        return new PlayerEntity(getScoreHolderDisplayName(), getScoreHolderIconImageUri(), getScoreHolderIconImageUrl(),
                getScoreHolderHiResImageUri(), getScoreHolderHiResImageUrl());
    }

    @Override
    public String getScoreTag() {
        return dataHolder.getString("score_tag", row);
    }

    @Override
    public Object freeze() {
        return new LeaderboardScoreEntity(this);
    }

    @Override
    public boolean equals(Object obj) {
        return LeaderboardScoreEntity.a(this, obj);
    }

    @Override
    public int hashCode() {
        return LeaderboardScoreEntity.a(this);
    }

    @Override
    public String toString() {
        return LeaderboardScoreEntity.b(this);
    }

    /**
     * Parses the column's string into a Uri, and passes a missing value through as null so
     * Uri.parse is never handed null. For example, a row with no default_display_image_uri gives a
     * null icon Uri.
     */
    private Uri uri(String column) {
        String value = dataHolder.getString(column, row);
        return value == null ? null : Uri.parse(value);
    }
}
