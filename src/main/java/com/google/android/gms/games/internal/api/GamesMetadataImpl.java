package com.google.android.gms.games.internal.api;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.games.Games;
import com.google.android.gms.games.GamesMetadata;

/**
 * Each nested base builds its own failed result. Every one holds only the given status and frees
 * nothing on release.
 */
public final class GamesMetadataImpl implements GamesMetadata {

    /**
     * Base for extended-game loads such as GamesMetadataImpl$2 and GamesMetadataImpl$4. Its failed
     * result carries the status alone.
     */
    static abstract class LoadExtendedGamesImpl extends Games.BaseGamesApiMethodImpl<GamesMetadata.LoadExtendedGamesResult> {

        public GamesMetadata.LoadExtendedGamesResult createLoadExtendedGamesResult(final Status status) {
            return new GamesMetadata.LoadExtendedGamesResult() {
                @Override
                public Status getStatus() {
                    return status;
                }

                @Override
                public void release() {
                }
            };
        }

        @Override
        public GamesMetadata.LoadExtendedGamesResult createFailedResult(Status status) {
            return createLoadExtendedGamesResult(status);
        }
    }

    /**
     * Base for game instance loads; GamesMetadataImpl$3 extends it. A failure returns only the
     * status.
     */
    static abstract class LoadGameInstancesImpl extends Games.BaseGamesApiMethodImpl<GamesMetadata.LoadGameInstancesResult> {

        public GamesMetadata.LoadGameInstancesResult createLoadGameInstancesResult(final Status status) {
            return new GamesMetadata.LoadGameInstancesResult() {
                @Override
                public Status getStatus() {
                    return status;
                }

                @Override
                public void release() {
                }
            };
        }

        @Override
        public GamesMetadata.LoadGameInstancesResult createFailedResult(Status status) {
            return createLoadGameInstancesResult(status);
        }
    }

    /**
     * Base for search suggestion loads; GamesMetadataImpl$19 extends it. A failure returns only
     * the status.
     */
    static abstract class LoadGameSearchSuggestionsImpl extends Games.BaseGamesApiMethodImpl<GamesMetadata.LoadGameSearchSuggestionsResult> {

        public GamesMetadata.LoadGameSearchSuggestionsResult createLoadGameSearchSuggestionsResult(final Status status) {
            return new GamesMetadata.LoadGameSearchSuggestionsResult() {
                @Override
                public Status getStatus() {
                    return status;
                }

                @Override
                public void release() {
                }
            };
        }

        @Override
        public GamesMetadata.LoadGameSearchSuggestionsResult createFailedResult(Status status) {
            return createLoadGameSearchSuggestionsResult(status);
        }
    }

    /**
     * Base for plain game loads; GamesMetadataImpl$1 extends it. A failure returns only the
     * status.
     */
    static abstract class LoadGamesImpl extends Games.BaseGamesApiMethodImpl<GamesMetadata.LoadGamesResult> {

        public GamesMetadata.LoadGamesResult createLoadGamesResult(final Status status) {
            return new GamesMetadata.LoadGamesResult() {
                @Override
                public Status getStatus() {
                    return status;
                }

                @Override
                public void release() {
                }
            };
        }

        @Override
        public GamesMetadata.LoadGamesResult createFailedResult(Status status) {
            return createLoadGamesResult(status);
        }
    }
}
