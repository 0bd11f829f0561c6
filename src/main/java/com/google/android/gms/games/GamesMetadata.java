/*
 * Declares the metadata calls and their result types. Every call returns a PendingResult, and each
 * result type has a default getter that returns null; GamesResult overrides these to return the
 * service's DataHolder. The list calls share maxResults, nextPage and forceReload.
 */
package com.google.android.gms.games;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Releasable;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.data.DataHolder;

/**
 * Loads the metadata of games: the current game, a game and its instances, paged lists of games and
 * a search over them. A list call with nextPage loads the page after the last one loaded.
 */
public interface GamesMetadata {
    /**
     * With no game id, the current game's data comes back as a LoadGamesResult; with a game id, it
     * comes back as a LoadExtendedGamesResult.
     */
    PendingResult<LoadGamesResult> loadGame(GoogleApiClient client);

    PendingResult<LoadExtendedGamesResult> loadGame(GoogleApiClient client, String gameId);

    PendingResult<LoadGameInstancesResult> loadGameInstances(GoogleApiClient client, String gameId);

    /** The games played, all of them (playerId null) or a player's; the next page when nextPage. */
    PendingResult<LoadExtendedGamesResult> loadPlayedGames(GoogleApiClient client, String playerId, int maxResults,
            boolean nextPage, boolean forceReload);

    /**
     * Always loads the first page: the client sends the smaller of maxResults and pageSize and no
     * nextPage flag. GamesClientImpl's matching method for loadPlayerGames takes maxResults before
     * owned, unlike the order in this interface.
     */
    PendingResult<LoadExtendedGamesResult> loadGames(GoogleApiClient client, int maxResults, int pageSize,
            boolean includeHidden, boolean forceReload);

    /** The games a player owns (owned) or has recently played, with or without the hidden ones. */
    PendingResult<LoadExtendedGamesResult> loadPlayerGames(GoogleApiClient client, String playerId, boolean owned,
            int maxResults, boolean nextPage, boolean forceReload, boolean includeHidden);

    /**
     * The recommended, invitable and search lists go out as one service call with a different list
     * name. Search sends its query in place of a player id.
     */
    PendingResult<LoadExtendedGamesResult> loadRecommendedGames(GoogleApiClient client, String playerId,
            int maxResults, boolean nextPage, boolean forceReload);

    PendingResult<LoadExtendedGamesResult> loadInvitableGames(GoogleApiClient client, String playerId,
            int maxResults, boolean nextPage, boolean forceReload);

    PendingResult<LoadExtendedGamesResult> searchGames(GoogleApiClient client, String query, int maxResults,
            boolean nextPage, boolean forceReload);

    /**
     * Suggestions are not paged; the call takes only the query.
     */
    PendingResult<LoadGameSearchSuggestionsResult> loadSearchSuggestions(GoogleApiClient client, String query);

    public interface LoadExtendedGamesResult extends Releasable, Result {
        /** Rows: external_game_id, display_name. */
        default DataHolder getGames() {
            // A result type that does not override this getter gives null, never rows.
            return null;
        }
    }

    public interface LoadGameInstancesResult extends Releasable, Result {
        /** Rows: external_game_id, package_name. */
        default DataHolder getGameInstances() {
            return null;
        }
    }

    public interface LoadGameSearchSuggestionsResult extends Releasable, Result {
        /** Rows: suggestion. */
        default DataHolder getSuggestions() {
            return null;
        }
    }

    /**
     * Kept apart from LoadExtendedGamesResult even though both declare getGames, so one
     * GamesResult method serves both.
     */
    public interface LoadGamesResult extends Releasable, Result {
        /** Rows as those of {@link LoadExtendedGamesResult#getGames}. */
        default DataHolder getGames() {
            return null;
        }
    }
}
