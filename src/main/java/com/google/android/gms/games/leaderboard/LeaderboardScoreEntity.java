/*
 * Takes a fixed snapshot of any LeaderboardScore by copying its values into final fields at
 * construction, and freezes the score holder player when there is one. The static helpers
 * a(score), a(score, obj) and b(score) build hash, equality and string forms only through the
 * interface getters, so they work for any LeaderboardScore implementation. The instance equals,
 * hashCode and toString just delegate to them. When a frozen player is held, the name and image
 * getters read from it, and the copied name and image fields are used only when there is no
 * player.
 */
package com.google.android.gms.games.leaderboard;

import android.net.Uri;

import com.google.android.gms.common.internal.s;
import com.google.android.gms.common.internal.u;
import com.google.android.gms.games.Player;
import com.google.android.gms.games.PlayerEntity;

public final class LeaderboardScoreEntity implements LeaderboardScore {
    private final long aqG;
    private final String aqH;
    private final String aqI;
    private final long aqJ;
    private final long aqK;
    private final String aqL;
    private final Uri aqM;
    private final Uri aqN;
    private final PlayerEntity aqO;
    private final String aqP;
    private final String aqQ;
    private final String aqR;

    /**
     * Every field is final and set only here, so the snapshot does not change after construction.
     */
    public LeaderboardScoreEntity(LeaderboardScore leaderboardScore) {
        this.aqG = leaderboardScore.getRank();
        // Display rank and display score go through u.m; every other value is stored exactly as
        // the getter returned it.
        this.aqH = u.m(leaderboardScore.getDisplayRank());
        this.aqI = u.m(leaderboardScore.getDisplayScore());
        this.aqJ = leaderboardScore.getRawScore();
        this.aqK = leaderboardScore.getTimestampMillis();
        this.aqL = leaderboardScore.getScoreHolderDisplayName();
        this.aqM = leaderboardScore.getScoreHolderIconImageUri();
        this.aqN = leaderboardScore.getScoreHolderHiResImageUri();
        Player scoreHolder = leaderboardScore.getScoreHolder();
        // The cast assumes freeze() yields a PlayerEntity. The null check lets scores without a
        // holder be copied, and in that case the getters below fall back to the copied name and
        // image fields.
        this.aqO = scoreHolder != null ? (PlayerEntity) scoreHolder.freeze() : null;
        this.aqP = leaderboardScore.getScoreTag();
        this.aqQ = leaderboardScore.getScoreHolderIconImageUrl();
        this.aqR = leaderboardScore.getScoreHolderHiResImageUrl();
    }

    /**
     * Hashes nine values: rank, display rank, raw score, display score, timestamp, holder name,
     * icon URI, hi-res URI and holder. Score tag and the two URL strings are left out, and that
     * stays consistent with a(score, obj) because equal objects still hash alike.
     */
    static int a(LeaderboardScore leaderboardScore) {
        return s.hashCode(Long.valueOf(leaderboardScore.getRank()), leaderboardScore.getDisplayRank(), Long.valueOf(leaderboardScore.getRawScore()), leaderboardScore.getDisplayScore(), Long.valueOf(leaderboardScore.getTimestampMillis()), leaderboardScore.getScoreHolderDisplayName(), leaderboardScore.getScoreHolderIconImageUri(), leaderboardScore.getScoreHolderHiResImageUri(), leaderboardScore.getScoreHolder());
    }

    /**
     * The type check runs first, so null or a non-score gives false before the identity shortcut.
     * It then compares the same nine values as the hash plus the score tag. The URL getters are
     * not compared, so two scores that differ only in their image URL strings are equal.
     */
    static boolean a(LeaderboardScore leaderboardScore, Object obj) {
        if (!(obj instanceof LeaderboardScore)) {
            return false;
        }
        if (leaderboardScore == obj) {
            return true;
        }
        LeaderboardScore leaderboardScore2 = (LeaderboardScore) obj;
        boolean z = s.equal(Long.valueOf(leaderboardScore2.getRank()), Long.valueOf(leaderboardScore.getRank())) && s.equal(leaderboardScore2.getDisplayRank(), leaderboardScore.getDisplayRank()) && s.equal(Long.valueOf(leaderboardScore2.getRawScore()), Long.valueOf(leaderboardScore.getRawScore())) && s.equal(leaderboardScore2.getDisplayScore(), leaderboardScore.getDisplayScore()) && s.equal(Long.valueOf(leaderboardScore2.getTimestampMillis()), Long.valueOf(leaderboardScore.getTimestampMillis())) && s.equal(leaderboardScore2.getScoreHolderDisplayName(), leaderboardScore.getScoreHolderDisplayName()) && s.equal(leaderboardScore2.getScoreHolderIconImageUri(), leaderboardScore.getScoreHolderIconImageUri()) && s.equal(leaderboardScore2.getScoreHolderHiResImageUri(), leaderboardScore.getScoreHolderHiResImageUri()) && s.equal(leaderboardScore2.getScoreHolder(), leaderboardScore.getScoreHolder()) && s.equal(leaderboardScore2.getScoreTag(), leaderboardScore.getScoreTag());
        return z;
    }

    /**
     * Builds the string from rank, display rank, raw and display score, timestamp, holder name,
     * all four image URI and URL values, the holder and the tag, each read through the getters.
     */
    static String b(LeaderboardScore leaderboardScore) {
        return s.l(leaderboardScore).a("Rank", Long.valueOf(leaderboardScore.getRank())).a("DisplayRank", leaderboardScore.getDisplayRank()).a("Score", Long.valueOf(leaderboardScore.getRawScore())).a("DisplayScore", leaderboardScore.getDisplayScore()).a("Timestamp", Long.valueOf(leaderboardScore.getTimestampMillis())).a("DisplayName", leaderboardScore.getScoreHolderDisplayName()).a("IconImageUri", leaderboardScore.getScoreHolderIconImageUri()).a("IconImageUrl", leaderboardScore.getScoreHolderIconImageUrl()).a("HiResImageUri", leaderboardScore.getScoreHolderHiResImageUri()).a("HiResImageUrl", leaderboardScore.getScoreHolderHiResImageUrl()).a("Player", leaderboardScore.getScoreHolder() == null ? null : leaderboardScore.getScoreHolder()).a("ScoreTag", leaderboardScore.getScoreTag()).toString();
    }

    /**
     * Delegates to the static helper, so comparing against a LeaderboardScoreRef or any other
     * implementation follows the same rule in either direction.
     */
    @Override
    public boolean equals(Object obj) {
        return a(this, obj);
    }

    @Override
    public Object freeze() {
        return pe();
    }

    @Override
    public String getDisplayRank() {
        return this.aqH;
    }

    @Override
    public String getDisplayScore() {
        return this.aqI;
    }

    @Override
    public long getRank() {
        return this.aqG;
    }

    @Override
    public long getRawScore() {
        return this.aqJ;
    }

    @Override
    public Player getScoreHolder() {
        return this.aqO;
    }

    @Override
    public String getScoreHolderDisplayName() {
        // With a frozen player present, the name comes from that player and can differ from the
        // copied aqL. The four image getters below follow the same rule.
        return this.aqO == null ? this.aqL : this.aqO.getDisplayName();
    }

    @Override
    public Uri getScoreHolderHiResImageUri() {
        return this.aqO == null ? this.aqN : this.aqO.getHiResImageUri();
    }

    @Override
    public String getScoreHolderHiResImageUrl() {
        return this.aqO == null ? this.aqR : this.aqO.getHiResImageUrl();
    }

    @Override
    public Uri getScoreHolderIconImageUri() {
        return this.aqO == null ? this.aqM : this.aqO.getIconImageUri();
    }

    @Override
    public String getScoreHolderIconImageUrl() {
        return this.aqO == null ? this.aqQ : this.aqO.getIconImageUrl();
    }

    @Override
    public String getScoreTag() {
        return this.aqP;
    }

    @Override
    public long getTimestampMillis() {
        return this.aqK;
    }

    /**
     * Uses the same helper as any other implementation that calls a(score), which keeps hashes of
     * equal snapshots and refs matching.
     */
    @Override
    public int hashCode() {
        return a(this);
    }

    // Already immutable, so the frozen form is this instance.
    public LeaderboardScore pe() {
        return this;
    }

    @Override
    public String toString() {
        return b(this);
    }
}
