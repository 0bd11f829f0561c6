package com.google.android.gms.games.internal.api;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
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

    @Override
    public PendingResult<GamesMetadata.LoadGamesResult> loadGame(GoogleApiClient client) {
        return client.a(new GamesMetadataImpl$1());
    }

    @Override
    public PendingResult<GamesMetadata.LoadExtendedGamesResult> loadGame(GoogleApiClient client, String gameId) {
        GamesMetadataImpl$2 call = new GamesMetadataImpl$2();
        call.val$gameId = gameId;
        return client.a(call);
    }

    @Override
    public PendingResult<GamesMetadata.LoadGameInstancesResult> loadGameInstances(GoogleApiClient client,
            String gameId) {
        GamesMetadataImpl$3 call = new GamesMetadataImpl$3();
        call.val$gameId = gameId;
        return client.a(call);
    }

    @Override
    public PendingResult<GamesMetadata.LoadExtendedGamesResult> loadPlayedGames(GoogleApiClient client,
            String playerId, int maxResults, boolean nextPage, boolean forceReload) {
        if (playerId == null && !nextPage) {
            GamesMetadataImpl$4 call = new GamesMetadataImpl$4();
            call.val$maxResults = maxResults;
            call.val$forceReload = forceReload;
            return client.a(call);
        } else if (playerId == null) {
            GamesMetadataImpl$5 call = new GamesMetadataImpl$5();
            call.val$maxResults = maxResults;
            return client.a(call);
        } else if (!nextPage) {
            GamesMetadataImpl$6 call = new GamesMetadataImpl$6();
            call.val$playerId = playerId;
            call.val$maxResults = maxResults;
            call.val$forceReload = forceReload;
            return client.a(call);
        }
        GamesMetadataImpl$7 call = new GamesMetadataImpl$7();
        call.val$playerId = playerId;
        call.val$maxResults = maxResults;
        return client.a(call);
    }

    @Override
    public PendingResult<GamesMetadata.LoadExtendedGamesResult> loadGames(GoogleApiClient client, int maxResults,
            int pageSize, boolean includeHidden, boolean forceReload) {
        GamesMetadataImpl$8 call = new GamesMetadataImpl$8();
        call.val$maxResults = maxResults;
        call.val$pageSize = pageSize;
        call.val$includeHidden = includeHidden;
        call.val$forceReload = forceReload;
        return client.a(call);
    }

    @Override
    public PendingResult<GamesMetadata.LoadExtendedGamesResult> loadPlayerGames(GoogleApiClient client,
            String playerId, boolean owned, int maxResults, boolean nextPage, boolean forceReload,
            boolean includeHidden) {
        if (!owned && !nextPage) {
            GamesMetadataImpl$9 call = new GamesMetadataImpl$9();
            call.val$playerId = playerId;
            call.val$maxResults = maxResults;
            call.val$includeHidden = includeHidden;
            call.val$forceReload = forceReload;
            return client.a(call);
        } else if (!owned) {
            GamesMetadataImpl$10 call = new GamesMetadataImpl$10();
            call.val$playerId = playerId;
            call.val$maxResults = maxResults;
            call.val$includeHidden = includeHidden;
            return client.a(call);
        } else if (!nextPage) {
            GamesMetadataImpl$15 call = new GamesMetadataImpl$15();
            call.val$playerId = playerId;
            call.val$maxResults = maxResults;
            call.val$includeHidden = includeHidden;
            call.val$forceReload = forceReload;
            return client.a(call);
        }
        GamesMetadataImpl$16 call = new GamesMetadataImpl$16();
        call.val$playerId = playerId;
        call.val$maxResults = maxResults;
        call.val$includeHidden = includeHidden;
        return client.a(call);
    }

    @Override
    public PendingResult<GamesMetadata.LoadExtendedGamesResult> loadRecommendedGames(GoogleApiClient client,
            String playerId, int maxResults, boolean nextPage, boolean forceReload) {
        if (!nextPage) {
            GamesMetadataImpl$11 call = new GamesMetadataImpl$11();
            call.val$playerId = playerId;
            call.val$maxResults = maxResults;
            call.val$forceReload = forceReload;
            return client.a(call);
        }
        GamesMetadataImpl$12 call = new GamesMetadataImpl$12();
        call.val$playerId = playerId;
        call.val$maxResults = maxResults;
        return client.a(call);
    }

    @Override
    public PendingResult<GamesMetadata.LoadExtendedGamesResult> loadInvitableGames(GoogleApiClient client,
            String playerId, int maxResults, boolean nextPage, boolean forceReload) {
        if (!nextPage) {
            GamesMetadataImpl$13 call = new GamesMetadataImpl$13();
            call.val$playerId = playerId;
            call.val$maxResults = maxResults;
            call.val$forceReload = forceReload;
            return client.a(call);
        }
        GamesMetadataImpl$14 call = new GamesMetadataImpl$14();
        call.val$playerId = playerId;
        call.val$maxResults = maxResults;
        return client.a(call);
    }

    @Override
    public PendingResult<GamesMetadata.LoadExtendedGamesResult> searchGames(GoogleApiClient client, String query,
            int maxResults, boolean nextPage, boolean forceReload) {
        if (!nextPage) {
            GamesMetadataImpl$17 call = new GamesMetadataImpl$17();
            call.val$searchQuery = query;
            call.val$maxResults = maxResults;
            call.val$forceReload = forceReload;
            return client.a(call);
        }
        GamesMetadataImpl$18 call = new GamesMetadataImpl$18();
        call.val$searchQuery = query;
        call.val$maxResults = maxResults;
        return client.a(call);
    }

    @Override
    public PendingResult<GamesMetadata.LoadGameSearchSuggestionsResult> loadSearchSuggestions(GoogleApiClient client,
            String query) {
        GamesMetadataImpl$19 call = new GamesMetadataImpl$19();
        call.val$searchQuery = query;
        return client.a(call);
    }
}
