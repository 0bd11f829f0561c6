/*
 * Exposes the id that identifies a turn-based match.
 */
package com.google.android.gms.games.multiplayer.turnbased;

/** A turn-based match. */
public interface TurnBasedMatch {
    String getMatchId();
}
