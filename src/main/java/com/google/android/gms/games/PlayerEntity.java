/*
 * Stores a player's five values in final fields. It compares against any Player, not only a
 * PlayerEntity, by reading the other side through the Player getters.
 */
package com.google.android.gms.games;

import android.net.Uri;

import com.google.android.gms.common.internal.s;

/** An immutable player; two players with the same values are equal. */
public final class PlayerEntity implements Player {
    private final String displayName;
    private final Uri iconImageUri;
    private final String iconImageUrl;
    private final Uri hiResImageUri;
    private final String hiResImageUrl;

    public PlayerEntity(String displayName, Uri iconImageUri, String iconImageUrl, Uri hiResImageUri,
            String hiResImageUrl) {
        this.displayName = displayName;
        this.iconImageUri = iconImageUri;
        this.iconImageUrl = iconImageUrl;
        this.hiResImageUri = hiResImageUri;
        this.hiResImageUrl = hiResImageUrl;
    }

    @Override
    public String getDisplayName() {
        return displayName;
    }

    @Override
    public Uri getIconImageUri() {
        return iconImageUri;
    }

    @Override
    public String getIconImageUrl() {
        return iconImageUrl;
    }

    @Override
    public Uri getHiResImageUri() {
        return hiResImageUri;
    }

    @Override
    public String getHiResImageUrl() {
        return hiResImageUrl;
    }

    @Override
    public Player freeze() {
        // No copy is needed, because all fields are final.
        return this;
    }

    @Override
    public boolean equals(Object obj) {
        // Testing instanceof Player lets a PlayerEntity equal another Player with the same five
        // values; null fails here.
        if (!(obj instanceof Player)) {
            return false;
        }
        Player other = (Player) obj;
        return s.equal(other.getDisplayName(), displayName) && s.equal(other.getIconImageUri(), iconImageUri)
                && s.equal(other.getIconImageUrl(), iconImageUrl) && s.equal(other.getHiResImageUri(), hiResImageUri)
                && s.equal(other.getHiResImageUrl(), hiResImageUrl);
    }

    @Override
    public int hashCode() {
        // Hashes the same five values that equals compares, so entities that are equal hash equal.
        return s.hashCode(displayName, iconImageUri, iconImageUrl, hiResImageUri, hiResImageUrl);
    }

    @Override
    public String toString() {
        // The two URL strings are left out of the text, though they count for equals.
        return s.l(this).a("DisplayName", displayName).a("IconImageUri", iconImageUri).a("HiResImageUri", hiResImageUri)
                .toString();
    }
}
