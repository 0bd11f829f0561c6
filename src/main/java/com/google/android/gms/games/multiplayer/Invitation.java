/*
 * Exposes an invitation through its id alone.
 */
package com.google.android.gms.games.multiplayer;

/** An invitation to a match. */
public interface Invitation {
    String getInvitationId();
}
