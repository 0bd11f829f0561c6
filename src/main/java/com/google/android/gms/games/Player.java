/*
 * Read-only view of a player, with each image given both as a Uri and as a URL string. Freezable
 * adds freeze, which PlayerEntity answers with itself.
 */
package com.google.android.gms.games;

import android.net.Uri;

import com.google.android.gms.common.data.Freezable;

/** A player: the name and images shown for them. */
public interface Player extends Freezable<Player> {
    String getDisplayName();

    Uri getIconImageUri();

    String getIconImageUrl();

    Uri getHiResImageUri();

    String getHiResImageUrl();
}
