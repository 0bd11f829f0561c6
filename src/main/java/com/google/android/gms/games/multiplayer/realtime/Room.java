/*
 * Exposes the id that identifies a real-time room.
 */
package com.google.android.gms.games.multiplayer.realtime;

/** A real-time room. */
public interface Room {
    String getRoomId();
}
