/*
 * Exposes a participant through its id alone.
 */
package com.google.android.gms.games.multiplayer;

/** A participant of a match or room. */
public interface Participant {
    String getParticipantId();
}
