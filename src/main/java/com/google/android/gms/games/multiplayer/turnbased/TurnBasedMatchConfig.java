/*
 * Builds turn-based match settings. builder() returns a fresh Builder, and its setters fill fields
 * and return the builder for chaining. build() passes the builder to TurnBasedMatchConfigImpl,
 * whose object it returns as the config.
 */
package com.google.android.gms.games.multiplayer.turnbased;

import android.os.Bundle;

import java.util.ArrayList;

/** The settings of a turn-based match to create; a Builder makes one. */
public abstract class TurnBasedMatchConfig {
    protected TurnBasedMatchConfig() {
    }

    public static Builder builder() {
        return new Builder();
    }

    public abstract int getVariant();

    public abstract String[] getInvitedPlayerIds();

    public abstract Bundle getAutoMatchCriteria();

    public abstract int pj();

    /** Collects the players to invite, the variant and the criteria of automatic matching. */
    public static final class Builder {
        /**
         * Stays -1 unless setVariant is called.
         */
        int variant = -1;
        /**
         * Package-private, like the other fields, so classes in this package can read them.
         * addInvitedPlayer appends in call order and keeps duplicates and nulls as given.
         */
        final ArrayList<String> invitedPlayerIds = new ArrayList<String>();
        /**
         * Null until setAutoMatchCriteria is called.
         */
        Bundle autoMatchCriteria;

        /**
         * Private, so builder() is the only way to get a Builder.
         */
        private Builder() {
        }

        public Builder addInvitedPlayer(String playerId) {
            invitedPlayerIds.add(playerId);
            return this;
        }

        public Builder setVariant(int variant) {
            this.variant = variant;
            return this;
        }

        public Builder setAutoMatchCriteria(Bundle autoMatchCriteria) {
            this.autoMatchCriteria = autoMatchCriteria;
            return this;
        }

        public TurnBasedMatchConfig build() {
            return new TurnBasedMatchConfigImpl(this);
        }
    }
}
