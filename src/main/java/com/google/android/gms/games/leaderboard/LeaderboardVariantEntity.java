/*
 * Copies every value of a LeaderboardVariant into final fields at construction to make a fixed
 * snapshot. Static hash, equality and string helpers read any LeaderboardVariant only through its
 * getters, so snapshots and other implementations compare by the same rule. The instance equals,
 * hashCode and toString delegate to those helpers, and freeze returns the same instance. The
 * values from pf, pg and ph are kept alongside the player's score, rank and tag.
 */
package com.google.android.gms.games.leaderboard;

import com.google.android.gms.common.internal.s;
import com.google.android.gms.games.internal.constants.LeaderboardCollection;
import com.google.android.gms.games.internal.constants.TimeSpan;

public final class LeaderboardVariantEntity implements LeaderboardVariant {
    private final int aqT;
    private final int aqU;
    private final boolean aqV;
    private final long aqW;
    private final String aqX;
    private final long aqY;
    private final String aqZ;
    private final String ara;
    private final long arb;
    private final String arc;
    private final String ard;
    private final String are;

    /**
     * The player score, rank and tag are copied even when hasPlayerInfo is false, so the getters
     * return whatever the source reported in that case.
     */
    public LeaderboardVariantEntity(LeaderboardVariant leaderboardVariant) {
        this.aqT = leaderboardVariant.getTimeSpan();
        this.aqU = leaderboardVariant.getCollection();
        this.aqV = leaderboardVariant.hasPlayerInfo();
        this.aqW = leaderboardVariant.getRawPlayerScore();
        this.aqX = leaderboardVariant.getDisplayPlayerScore();
        this.aqY = leaderboardVariant.getPlayerRank();
        this.aqZ = leaderboardVariant.getDisplayPlayerRank();
        this.ara = leaderboardVariant.getPlayerScoreTag();
        this.arb = leaderboardVariant.getNumScores();
        this.arc = leaderboardVariant.pf();
        this.ard = leaderboardVariant.pg();
        this.are = leaderboardVariant.ph();
    }

    /**
     * Hashes eleven values: time span, collection, player-info flag, raw and display player score,
     * player rank, display player rank, score count, and pf, ph and pg. The player score tag is
     * not included.
     */
    static int a(LeaderboardVariant leaderboardVariant) {
        return s.hashCode(Integer.valueOf(leaderboardVariant.getTimeSpan()), Integer.valueOf(leaderboardVariant.getCollection()), Boolean.valueOf(leaderboardVariant.hasPlayerInfo()), Long.valueOf(leaderboardVariant.getRawPlayerScore()), leaderboardVariant.getDisplayPlayerScore(), Long.valueOf(leaderboardVariant.getPlayerRank()), leaderboardVariant.getDisplayPlayerRank(), Long.valueOf(leaderboardVariant.getNumScores()), leaderboardVariant.pf(), leaderboardVariant.ph(), leaderboardVariant.pg());
    }

    /**
     * A null or non-variant argument returns false before the identity shortcut. It compares the
     * same eleven values the hash uses, so two variants that differ only in player score tag are
     * equal. Player values are compared even when hasPlayerInfo is false.
     */
    static boolean a(LeaderboardVariant leaderboardVariant, Object obj) {
        if (!(obj instanceof LeaderboardVariant)) {
            return false;
        }
        if (leaderboardVariant == obj) {
            return true;
        }
        LeaderboardVariant leaderboardVariant2 = (LeaderboardVariant) obj;
        boolean z = s.equal(Integer.valueOf(leaderboardVariant2.getTimeSpan()), Integer.valueOf(leaderboardVariant.getTimeSpan())) && s.equal(Integer.valueOf(leaderboardVariant2.getCollection()), Integer.valueOf(leaderboardVariant.getCollection())) && s.equal(Boolean.valueOf(leaderboardVariant2.hasPlayerInfo()), Boolean.valueOf(leaderboardVariant.hasPlayerInfo())) && s.equal(Long.valueOf(leaderboardVariant2.getRawPlayerScore()), Long.valueOf(leaderboardVariant.getRawPlayerScore())) && s.equal(leaderboardVariant2.getDisplayPlayerScore(), leaderboardVariant.getDisplayPlayerScore()) && s.equal(Long.valueOf(leaderboardVariant2.getPlayerRank()), Long.valueOf(leaderboardVariant.getPlayerRank())) && s.equal(leaderboardVariant2.getDisplayPlayerRank(), leaderboardVariant.getDisplayPlayerRank()) && s.equal(Long.valueOf(leaderboardVariant2.getNumScores()), Long.valueOf(leaderboardVariant.getNumScores())) && s.equal(leaderboardVariant2.pf(), leaderboardVariant.pf()) && s.equal(leaderboardVariant2.ph(), leaderboardVariant.ph()) && s.equal(leaderboardVariant2.pg(), leaderboardVariant.pg());
        return z;
    }

    /**
     * Time span and collection pass through TimeSpan.gV and LeaderboardCollection.gV before
     * printing. When hasPlayerInfo is false, the four player score and rank entries print "none"
     * instead, so a variant without player info shows RawPlayerScore as "none" whatever aqW holds.
     * The player score tag is not printed.
     */
    static String b(LeaderboardVariant leaderboardVariant) {
        return s.l(leaderboardVariant).a("TimeSpan", TimeSpan.gV(leaderboardVariant.getTimeSpan())).a("Collection", LeaderboardCollection.gV(leaderboardVariant.getCollection())).a("RawPlayerScore", leaderboardVariant.hasPlayerInfo() ? Long.valueOf(leaderboardVariant.getRawPlayerScore()) : "none").a("DisplayPlayerScore", leaderboardVariant.hasPlayerInfo() ? leaderboardVariant.getDisplayPlayerScore() : "none").a("PlayerRank", leaderboardVariant.hasPlayerInfo() ? Long.valueOf(leaderboardVariant.getPlayerRank()) : "none").a("DisplayPlayerRank", leaderboardVariant.hasPlayerInfo() ? leaderboardVariant.getDisplayPlayerRank() : "none").a("NumScores", Long.valueOf(leaderboardVariant.getNumScores())).a("TopPageNextToken", leaderboardVariant.pf()).a("WindowPageNextToken", leaderboardVariant.ph()).a("WindowPagePrevToken", leaderboardVariant.pg()).toString();
    }

    /**
     * Delegates to the static helper, so a snapshot can equal another LeaderboardVariant
     * implementation carrying the same eleven values.
     */
    @Override
    public boolean equals(Object obj) {
        return a(this, obj);
    }

    @Override
    public Object freeze() {
        return pi();
    }

    @Override
    public int getCollection() {
        return this.aqU;
    }

    @Override
    public String getDisplayPlayerRank() {
        return this.aqZ;
    }

    @Override
    public String getDisplayPlayerScore() {
        return this.aqX;
    }

    @Override
    public long getNumScores() {
        return this.arb;
    }

    @Override
    public long getPlayerRank() {
        return this.aqY;
    }

    @Override
    public String getPlayerScoreTag() {
        return this.ara;
    }

    @Override
    public long getRawPlayerScore() {
        return this.aqW;
    }

    @Override
    public int getTimeSpan() {
        return this.aqT;
    }

    /**
     * When this is false, toString hides the four player score and rank values behind "none", but
     * the getters still return the stored copies.
     */
    @Override
    public boolean hasPlayerInfo() {
        return this.aqV;
    }

    /**
     * Uses the same helper as the equality rule, so snapshots that are equal to each other also
     * hash alike.
     */
    @Override
    public int hashCode() {
        return a(this);
    }

    // Token for the next page of top scores.
    @Override
    public String pf() {
        return this.arc;
    }

    // Token for the previous page of the score window.
    @Override
    public String pg() {
        return this.ard;
    }

    // Token for the next page of the score window.
    @Override
    public String ph() {
        return this.are;
    }

    // Already immutable, so the frozen form is this instance.
    public LeaderboardVariant pi() {
        return this;
    }

    @Override
    public String toString() {
        return b(this);
    }
}
