/*
 * Deprecated socket contract offering only close, which may throw IOException.
 */
package com.google.android.gms.games.multiplayer.realtime;

import java.io.IOException;

@Deprecated
public interface RealTimeSocket {
    void close() throws IOException;
}
