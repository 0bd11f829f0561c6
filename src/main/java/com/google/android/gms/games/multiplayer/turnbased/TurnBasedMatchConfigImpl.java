/*
 * Holds a match configuration copied from a TurnBasedMatchConfig.Builder and returns its values
 * through the getters.
 */
package com.google.android.gms.games.multiplayer.turnbased;

import android.os.Bundle;

public final class TurnBasedMatchConfigImpl extends TurnBasedMatchConfig {
    private Bundle arz;
    private String[] arB;
    private int arJ;
    private int ark;

    TurnBasedMatchConfigImpl(TurnBasedMatchConfig.Builder builder) {
        this.ark = builder.variant;
        // toArray copies the list into a new array, so later changes to the builder's list leave
        // this config unchanged.
        this.arB = builder.invitedPlayerIds.toArray(new String[builder.invitedPlayerIds.size()]);
        // Stores the same Bundle object, not a copy.
        this.arz = builder.autoMatchCriteria;
    }

    @Override
    public int getVariant() {
        return this.ark;
    }

    @Override
    public String[] getInvitedPlayerIds() {
        return this.arB;
    }

    @Override
    public Bundle getAutoMatchCriteria() {
        return this.arz;
    }

    @Override
    public int pj() {
        return this.arJ;
    }
}
