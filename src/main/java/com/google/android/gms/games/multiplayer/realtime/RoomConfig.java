/*
 * Abstract base for room settings, constructible only through subclasses.
 */
package com.google.android.gms.games.multiplayer.realtime;

/** The settings of a real-time room to create. */
public abstract class RoomConfig {
    protected RoomConfig() {
    }
}
