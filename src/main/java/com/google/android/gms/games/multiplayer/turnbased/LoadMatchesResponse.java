/*
 * Splits a Bundle of loaded results into one invitation buffer and three match buffers, one for
 * each turn status from 0 to 3. The constructor looks up each status key through a, and any status
 * whose key the Bundle lacks leaves its buffer null. The getters return the buffers themselves, so
 * callers must null-check each one. release frees every buffer that was built.
 */
package com.google.android.gms.games.multiplayer.turnbased;

import android.os.Bundle;

import com.google.android.gms.common.data.DataHolder;
import com.google.android.gms.games.internal.constants.TurnBasedMatchTurnStatus;
import com.google.android.gms.games.multiplayer.InvitationBuffer;

public final class LoadMatchesResponse {
    /**
     * Invitations read from the status 0 key, or null if the Bundle has no such key.
     */
    private final InvitationBuffer arF;
    private final TurnBasedMatchBuffer arG;
    private final TurnBasedMatchBuffer arH;
    private final TurnBasedMatchBuffer arI;

    public LoadMatchesResponse(Bundle data) {
        DataHolder inboxDataHolder = a(data, 0);
        if (inboxDataHolder == null) {
            this.arF = null;
        } else {
            this.arF = new InvitationBuffer(inboxDataHolder);
        }
        DataHolder myTurnDataHolder = a(data, 1);
        if (myTurnDataHolder == null) {
            this.arG = null;
        } else {
            this.arG = new TurnBasedMatchBuffer(myTurnDataHolder);
        }
        DataHolder theirTurnDataHolder = a(data, 2);
        if (theirTurnDataHolder == null) {
            this.arH = null;
        } else {
            this.arH = new TurnBasedMatchBuffer(theirTurnDataHolder);
        }
        DataHolder completedDataHolder = a(data, 3);
        if (completedDataHolder == null) {
            this.arI = null;
        } else {
            this.arI = new TurnBasedMatchBuffer(completedDataHolder);
        }
    }

    /**
     * Returns null when the Bundle lacks the key, and the constructor then stores null. For
     * example, if there is no key for status 2, getTheirTurnMatches returns null.
     */
    private static DataHolder a(Bundle data, int turnStatus) {
        String statusKey = TurnBasedMatchTurnStatus.gV(turnStatus);
        return data.containsKey(statusKey) ? (DataHolder) data.getParcelable(statusKey) : null;
    }

    /** The invitations; null when they were not asked for, as for each buffer below. */
    public InvitationBuffer getInvitations() {
        return this.arF;
    }

    /** The matches whose turn is the player's. */
    public TurnBasedMatchBuffer getMyTurnMatches() {
        return this.arG;
    }

    public TurnBasedMatchBuffer getTheirTurnMatches() {
        return this.arH;
    }

    public TurnBasedMatchBuffer getCompletedMatches() {
        return this.arI;
    }

    /**
     * Skips the null buffers, so it works no matter how few statuses the Bundle carried.
     */
    public void release() {
        if (this.arF != null) {
            this.arF.release();
        }
        if (this.arG != null) {
            this.arG.release();
        }
        if (this.arH != null) {
            this.arH.release();
        }
        if (this.arI != null) {
            this.arI.release();
        }
    }
}
