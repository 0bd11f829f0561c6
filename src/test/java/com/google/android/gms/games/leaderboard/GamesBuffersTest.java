/*
 * Builds in-memory DataHolder tables from column names and rows, then reads them back through the
 * games buffers. The tests check three things. A frozen score can still be read after its buffer
 * is released. Buffers of invitations, matches and leaderboards count one entry per run of
 * adjacent rows that share an id. A LoadMatchesResponse closes every holder it was given in its
 * Bundle. Each test builds its own holders, so only the column list is shared.
 */
package com.google.android.gms.games.leaderboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;

import com.google.android.gms.common.data.DataHolder;
import com.google.android.gms.games.internal.constants.TurnBasedMatchTurnStatus;
import com.google.android.gms.games.multiplayer.Invitation;
import com.google.android.gms.games.multiplayer.InvitationBuffer;
import com.google.android.gms.games.multiplayer.turnbased.LoadMatchesResponse;
import com.google.android.gms.games.multiplayer.turnbased.TurnBasedMatch;
import com.google.android.gms.games.multiplayer.turnbased.TurnBasedMatchBuffer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Reading the games service's rows: scores, leaderboards, invitations and matches. */
@RunWith(RobolectricTestRunner.class)
public class GamesBuffersTest {
    /**
     * Every score row must supply a value for each of these columns, in this order, which is why
     * the second row pads its missing values with nulls.
     */
    private static final String[] SCORE_COLUMNS = {"rank", "display_rank", "display_score", "raw_score",
        "achieved_timestamp", "default_display_name", "default_display_image_uri", "default_display_image_url",
        "default_display_hi_res_image_uri", "default_display_hi_res_image_url", "score_tag", "external_player_id"};

    @Test
    public void aFrozenScoreOutlivesItsBufferAndEqualsItsRow() {
        DataHolder data = new DataHolder(SCORE_COLUMNS, new Object[][] {
            {1L, "1st", "1,200", 1200L, 99L, "Ann", "content://icon/ann", null, null, null, "tag", "p1"},
            {2L, "2nd", "900", 900L, 98L, "Guest", null, null, null, null, null, null}}, 0, null);
        LeaderboardScoreBuffer buffer = new LeaderboardScoreBuffer(data);
        // The holder was built with a null last argument, and the collection reached through
        // pc().pd() is expected to be empty.
        assertEquals(0, buffer.pc().pd().size());
        LeaderboardScore first = buffer.get(0);
        // The frozen copy is what the later reads use after release, so it has to carry its own
        // values rather than point into the holder.
        LeaderboardScore frozen = (LeaderboardScore) first.freeze();
        assertTrue(frozen instanceof LeaderboardScoreEntity);
        // The row view and its frozen copy must be equal and hash the same, so either one can
        // stand for the row in a set or map.
        assertEquals(frozen, first);
        assertEquals(first.hashCode(), frozen.hashCode());
        // Rows that differ in rank, score and holder must not compare equal once frozen.
        assertNotEquals(frozen, buffer.get(1).freeze());
        LeaderboardScore guest = (LeaderboardScore) buffer.get(1).freeze();
        // Release comes before the reads below, so they pass only if freezing took every field out
        // of the holder.
        buffer.release();
        assertEquals("Ann", frozen.getScoreHolder().getDisplayName());
        assertEquals("content://icon/ann", frozen.getScoreHolderIconImageUri().toString());
        assertEquals(1200L, frozen.getRawScore());
        // The second row's external_player_id is null and no score holder is expected, yet its
        // display name still reads from default_display_name.
        assertNull(guest.getScoreHolder());
        assertEquals("Guest", guest.getScoreHolderDisplayName());
    }

    @Test
    public void rowsOfOneItemMakeOneEntry() {
        // Adjacent rows with the same id merge, so i1, i1, i2 become two entries and index 1 is
        // i2.
        DataHolder invitations = new DataHolder(new String[] {"external_invitation_id"},
                new Object[][] {{"i1"}, {"i1"}, {"i2"}}, 0, null);
        InvitationBuffer invitationBuffer = new InvitationBuffer(invitations);
        assertEquals(2, invitationBuffer.getCount());
        assertEquals("i2", ((Invitation) invitationBuffer.get(1)).getInvitationId());
        // Only neighbouring duplicates merge: m1, m2, m2, m1 gives three entries, m1, m2, m1, so
        // entry 2 is the second m1.
        DataHolder matches = new DataHolder(new String[] {"external_match_id"},
                new Object[][] {{"m1"}, {"m2"}, {"m2"}, {"m1"}}, 0, null);
        TurnBasedMatchBuffer matchBuffer = new TurnBasedMatchBuffer(matches);
        assertEquals(3, matchBuffer.getCount());
        assertEquals("m1", ((TurnBasedMatch) matchBuffer.get(2)).getMatchId());
        DataHolder leaderboards = new DataHolder(new String[] {"external_leaderboard_id"},
                new Object[][] {{"l1"}, {"l1"}, {"l1"}}, 0, null);
        // Three rows of l1 collapse into a single leaderboard.
        assertEquals(1, new LeaderboardBuffer(leaderboards).getCount());
    }

    @Test
    public void loadedMatchesAreSplitByTurnStatusAndReleasedTogether() {
        DataHolder invited = DataHolder.dd(0);
        DataHolder theirTurn = DataHolder.dd(0);
        Bundle data = new Bundle();
        data.putParcelable(TurnBasedMatchTurnStatus.gV(0), invited);
        data.putParcelable(TurnBasedMatchTurnStatus.gV(2), theirTurn);
        // Releasing the response must close every holder it found in the Bundle, not just the
        // first one; the two asserts below check both.
        new LoadMatchesResponse(data).release();
        assertTrue(invited.isClosed());
        assertTrue(theirTurn.isClosed());
    }
}
