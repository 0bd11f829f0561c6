/*
 * Final RoomConfig subclass that adds no fields or methods of its own.
 */
package com.google.android.gms.games.multiplayer.realtime;

public final class RoomConfigImpl extends RoomConfig {
}
