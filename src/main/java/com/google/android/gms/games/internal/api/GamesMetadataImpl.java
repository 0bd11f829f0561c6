/*
 * Implements the game metadata API. Each public method picks a call object, copies its arguments
 * into that object's fields and hands it to client.a, and the object's override of a forwards
 * those fields to a GamesClientImpl overload. Paged methods choose a first-page call when nextPage
 * is false and a More call when it is true; the More calls leave forceReload unread and send fixed
 * flag values instead. Four abstract bases fix the result type for games, extended games, game
 * instances and search suggestions, and each builds a failure result that holds only the status.
 */
package com.google.android.gms.games.internal.api;

import android.os.RemoteException;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.games.Games;
import com.google.android.gms.games.GamesMetadata;
import com.google.android.gms.games.internal.GamesClientImpl;

/**
 * Holds no fields; each request builds a new call object, so calls on one instance do not share
 * state.
 */
public final class GamesMetadataImpl implements GamesMetadata {

    /**
     * Base for extended-game loads such as LoadExtendedGameCall and LoadPlayedGamesCall. Its failed
     * result carries the status alone.
     */
    static abstract class LoadExtendedGamesImpl extends Games.BaseGamesApiMethodImpl<GamesMetadata.LoadExtendedGamesResult> {

        public GamesMetadata.LoadExtendedGamesResult createLoadExtendedGamesResult(final Status status) {
            return new GamesMetadata.LoadExtendedGamesResult() {
                @Override
                public Status getStatus() {
                    return status;
                }

                // release is empty here and in the other three bases, because the failure result
                // wraps only the status.
                @Override
                public void release() {
                }
            };
        }

        /**
         * Each extended-game call, paged or not, fails into this same status-only result.
         */
        @Override
        public GamesMetadata.LoadExtendedGamesResult createFailedResult(Status status) {
            return createLoadExtendedGamesResult(status);
        }
    }

    /**
     * Base for game instance loads; LoadGameInstancesCall extends it. A failure returns only the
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

        /**
         * Failure path for loadGameInstances, since LoadGameInstancesCall is its one subclass
         * here.
         */
        @Override
        public GamesMetadata.LoadGameInstancesResult createFailedResult(Status status) {
            return createLoadGameInstancesResult(status);
        }
    }

    /**
     * Base for search suggestion loads; LoadSearchSuggestionsCall extends it. A failure returns only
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

        /**
         * Failure path for loadSearchSuggestions; the result holds the status and nothing to
         * release.
         */
        @Override
        public GamesMetadata.LoadGameSearchSuggestionsResult createFailedResult(Status status) {
            return createLoadGameSearchSuggestionsResult(status);
        }
    }

    /**
     * Base for plain game loads; LoadGameCall extends it. A failure returns only the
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

        /**
         * Failure path for the no-argument loadGame.
         */
        @Override
        public GamesMetadata.LoadGamesResult createFailedResult(Status status) {
            return createLoadGamesResult(status);
        }
    }

    @Override
    public PendingResult<GamesMetadata.LoadGamesResult> loadGame(GoogleApiClient client) {
        // Takes no arguments beyond the client; LoadGameCall passes only itself to mgr.h, and the
        // result is LoadGamesResult, not the extended type.
        return client.a(new LoadGameCall());
    }

    @Override
    public PendingResult<GamesMetadata.LoadExtendedGamesResult> loadGame(GoogleApiClient client, String gameId) {
        // Same method name as above but a different result type: the id goes through
        // LoadExtendedGameCall to mgr.j and yields LoadExtendedGamesResult.
        LoadExtendedGameCall call = new LoadExtendedGameCall();
        call.gameId = gameId;
        return client.a(call);
    }

    @Override
    public PendingResult<GamesMetadata.LoadGameInstancesResult> loadGameInstances(GoogleApiClient client,
            String gameId) {
        // gameId is stored unchecked and reaches mgr.k through LoadGameInstancesCall.
        LoadGameInstancesCall call = new LoadGameInstancesCall();
        call.gameId = gameId;
        return client.a(call);
    }

    @Override
    public PendingResult<GamesMetadata.LoadExtendedGamesResult> loadPlayedGames(GoogleApiClient client,
            String playerId, int maxResults, boolean nextPage, boolean forceReload) {
        // Four-way split on whether playerId is null and on nextPage. Null on the first page
        // builds LoadPlayedGamesCall, and null on a next page builds LoadMorePlayedGamesCall. An
        // id on the first page builds LoadPlayedGamesOfPlayerCall, and an id on a next page builds
        // LoadMorePlayedGamesOfPlayerCall. All four reach the same mgr.b overload with null or the
        // id in one position, so the split picks only the class. For example playerId null,
        // nextPage true and forceReload true build LoadMorePlayedGamesCall, which sends true,
        // false and so drops the reload request.
        if (playerId == null && !nextPage) {
            LoadPlayedGamesCall call = new LoadPlayedGamesCall();
            // maxResults is not range-checked here, so zero or negative values go through to mgr.b
            // as they are.
            call.maxResults = maxResults;
            call.forceReload = forceReload;
            return client.a(call);
        } else if (playerId == null) {
            // Reached only with playerId null and nextPage true; forceReload is not copied because
            // this call has no field for it.
            LoadMorePlayedGamesCall call = new LoadMorePlayedGamesCall();
            call.maxResults = maxResults;
            return client.a(call);
        } else if (!nextPage) {
            // playerId is non-null from here on, so both remaining branches carry it.
            LoadPlayedGamesOfPlayerCall call = new LoadPlayedGamesOfPlayerCall();
            call.playerId = playerId;
            call.maxResults = maxResults;
            call.forceReload = forceReload;
            return client.a(call);
        }
        // Only case left: playerId set and nextPage true.
        LoadMorePlayedGamesOfPlayerCall call = new LoadMorePlayedGamesOfPlayerCall();
        call.playerId = playerId;
        call.maxResults = maxResults;
        return client.a(call);
    }

    @Override
    public PendingResult<GamesMetadata.LoadExtendedGamesResult> loadGames(GoogleApiClient client, int maxResults,
            int pageSize, boolean includeHidden, boolean forceReload) {
        // No paging split here; all four values ride on LoadGamesCall to the five-argument mgr.a,
        // with maxResults before pageSize.
        LoadGamesCall call = new LoadGamesCall();
        call.maxResults = maxResults;
        call.pageSize = pageSize;
        call.includeHidden = includeHidden;
        call.forceReload = forceReload;
        return client.a(call);
    }

    @Override
    public PendingResult<GamesMetadata.LoadExtendedGamesResult> loadPlayerGames(GoogleApiClient client,
            String playerId, boolean owned, int maxResults, boolean nextPage, boolean forceReload,
            boolean includeHidden) {
        // Split on owned and nextPage. owned selects the Owned calls, whose first flag to mgr.a is
        // true, and nextPage selects the More calls, whose second and third flags are true and
        // false instead of false and forceReload. For example owned true, nextPage false and
        // forceReload true build LoadOwnedPlayerGamesCall, which sends true, false, true, then
        // includeHidden. includeHidden is copied in all four branches, and forceReload only in the
        // two first-page ones.
        if (!owned && !nextPage) {
            LoadPlayerGamesCall call = new LoadPlayerGamesCall();
            call.playerId = playerId;
            call.maxResults = maxResults;
            call.includeHidden = includeHidden;
            call.forceReload = forceReload;
            return client.a(call);
        } else if (!owned) {
            // Here owned is false and nextPage true; forceReload is not copied.
            LoadMorePlayerGamesCall call = new LoadMorePlayerGamesCall();
            call.playerId = playerId;
            call.maxResults = maxResults;
            call.includeHidden = includeHidden;
            return client.a(call);
        } else if (!nextPage) {
            // owned is true and nextPage false; besides the first branch, this is the only one
            // that keeps forceReload.
            LoadOwnedPlayerGamesCall call = new LoadOwnedPlayerGamesCall();
            call.playerId = playerId;
            call.maxResults = maxResults;
            call.includeHidden = includeHidden;
            call.forceReload = forceReload;
            return client.a(call);
        }
        // Last case: owned and nextPage are both true, giving flags true, true, false.
        LoadMoreOwnedPlayerGamesCall call = new LoadMoreOwnedPlayerGamesCall();
        call.playerId = playerId;
        call.maxResults = maxResults;
        call.includeHidden = includeHidden;
        return client.a(call);
    }

    @Override
    public PendingResult<GamesMetadata.LoadExtendedGamesResult> loadRecommendedGames(GoogleApiClient client,
            String playerId, int maxResults, boolean nextPage, boolean forceReload) {
        // Two-way split on nextPage only; playerId is copied either way with no null check. Both
        // calls reach mgr.c, and for example nextPage true with forceReload true still sends true,
        // false.
        if (!nextPage) {
            LoadRecommendedGamesCall call = new LoadRecommendedGamesCall();
            // Fields are copied one by one; forceReload is kept only here, on the first page.
            call.playerId = playerId;
            call.maxResults = maxResults;
            call.forceReload = forceReload;
            return client.a(call);
        }
        LoadMoreRecommendedGamesCall call = new LoadMoreRecommendedGamesCall();
        call.playerId = playerId;
        call.maxResults = maxResults;
        return client.a(call);
    }

    @Override
    public PendingResult<GamesMetadata.LoadExtendedGamesResult> loadInvitableGames(GoogleApiClient client,
            String playerId, int maxResults, boolean nextPage, boolean forceReload) {
        // Same split as loadRecommendedGames, but both calls reach mgr.d.
        if (!nextPage) {
            LoadInvitableGamesCall call = new LoadInvitableGamesCall();
            call.playerId = playerId;
            call.maxResults = maxResults;
            call.forceReload = forceReload;
            return client.a(call);
        }
        LoadMoreInvitableGamesCall call = new LoadMoreInvitableGamesCall();
        call.playerId = playerId;
        call.maxResults = maxResults;
        return client.a(call);
    }

    @Override
    public PendingResult<GamesMetadata.LoadExtendedGamesResult> searchGames(GoogleApiClient client, String query,
            int maxResults, boolean nextPage, boolean forceReload) {
        // Same nextPage split again, ending in mgr.e with the query, maxResults and the flag pair;
        // SearchMoreGamesCall drops forceReload.
        if (!nextPage) {
            SearchGamesCall call = new SearchGamesCall();
            call.searchQuery = query;
            call.maxResults = maxResults;
            call.forceReload = forceReload;
            return client.a(call);
        }
        SearchMoreGamesCall call = new SearchMoreGamesCall();
        call.searchQuery = query;
        call.maxResults = maxResults;
        return client.a(call);
    }

    @Override
    public PendingResult<GamesMetadata.LoadGameSearchSuggestionsResult> loadSearchSuggestions(GoogleApiClient client,
            String query) {
        // No paging or flags: only the query reaches mgr.l, and the result is the search
        // suggestion type, not extended games.
        LoadSearchSuggestionsCall call = new LoadSearchSuggestionsCall();
        call.searchQuery = query;
        return client.a(call);
    }

    static class LoadGameCall extends GamesMetadataImpl.LoadGamesImpl {
        @Override
        protected void a(GamesClientImpl mgr) throws RemoteException {
            // Passes only the call object; there are no fields to send.
            mgr.h(this);
        }
    }

    static class LoadExtendedGameCall extends GamesMetadataImpl.LoadExtendedGamesImpl {
        String gameId;

        @Override
        protected void a(GamesClientImpl mgr) throws RemoteException {
            // Sends the call object and gameId; the result type comes from LoadExtendedGamesImpl.
            mgr.j(this, this.gameId);
        }
    }

    static class LoadGameInstancesCall extends GamesMetadataImpl.LoadGameInstancesImpl {
        String gameId;

        @Override
        protected void a(GamesClientImpl mgr) throws RemoteException {
            mgr.k(this, this.gameId);
        }
    }

    /**
     * Built for playerId null on the first page; it holds the two values the caller controls.
     */
    static class LoadPlayedGamesCall extends GamesMetadataImpl.LoadExtendedGamesImpl {
        int maxResults;
        boolean forceReload;

        /**
         * Null stands in the player id position, and the flags are false, then forceReload. Compare
         * LoadPlayedGamesOfPlayerCall.
         */
        @Override
        protected void a(GamesClientImpl mgr) throws RemoteException {
            mgr.b(this, null, this.maxResults, false, this.forceReload);
        }
    }

    static class LoadMorePlayedGamesCall extends GamesMetadataImpl.LoadExtendedGamesImpl {
        int maxResults;

        /**
         * Null stands in the player id position, with the flags fixed at true, false.
         * LoadMorePlayedGamesOfPlayerCall passes a player id instead.
         */
        @Override
        protected void a(GamesClientImpl mgr) throws RemoteException {
            mgr.b(this, null, this.maxResults, true, false);
        }
    }

    /**
     * Built when a player id is given on the first page.
     */
    static class LoadPlayedGamesOfPlayerCall extends GamesMetadataImpl.LoadExtendedGamesImpl {
        int maxResults;
        boolean forceReload;
        String playerId;

        /**
         * Same shape as LoadPlayedGamesCall, but with a player id instead of null.
         */
        @Override
        protected void a(GamesClientImpl mgr) throws RemoteException {
            mgr.b(this, this.playerId, this.maxResults, false, this.forceReload);
        }
    }

    static class LoadMorePlayedGamesOfPlayerCall extends GamesMetadataImpl.LoadExtendedGamesImpl {
        int maxResults;
        String playerId;

        /**
         * Same shape as LoadMorePlayedGamesCall, with a player id in place of null.
         */
        @Override
        protected void a(GamesClientImpl mgr) throws RemoteException {
            mgr.b(this, this.playerId, this.maxResults, true, false);
        }
    }

    /**
     * Built only by loadGames, the one extended-game load with a pageSize value.
     */
    static class LoadGamesCall extends GamesMetadataImpl.LoadExtendedGamesImpl {
        int maxResults;
        int pageSize;
        boolean includeHidden;
        boolean forceReload;

        @Override
        protected void a(GamesClientImpl mgr) throws RemoteException {
            // Order is maxResults, pageSize, includeHidden, forceReload; the two ints and the two
            // booleans would still compile if swapped, so keep this order in step with mgr.a.
            mgr.a(this, this.maxResults, this.pageSize, this.includeHidden, this.forceReload);
        }
    }

    /**
     * Built for owned false on the first page; it holds all four caller values.
     */
    static class LoadPlayerGamesCall extends GamesMetadataImpl.LoadExtendedGamesImpl {
        String playerId;
        int maxResults;
        boolean includeHidden;
        boolean forceReload;

        /**
         * The flags are false, false, forceReload, then includeHidden. LoadOwnedPlayerGamesCall differs
         * only in having true as the first flag.
         */
        @Override
        protected void a(GamesClientImpl mgr) throws RemoteException {
            mgr.a(this, this.playerId, this.maxResults, false, false, this.forceReload, this.includeHidden);
        }
    }

    /**
     * Built for owned false on a next page; forceReload has no field here.
     */
    static class LoadMorePlayerGamesCall extends GamesMetadataImpl.LoadExtendedGamesImpl {
        String playerId;
        int maxResults;
        boolean includeHidden;

        /**
         * The flags are fixed as false, true, false. Compare LoadPlayerGamesCall, which passes false,
         * false, forceReload in those positions.
         */
        @Override
        protected void a(GamesClientImpl mgr) throws RemoteException {
            mgr.a(this, this.playerId, this.maxResults, false, true, false, this.includeHidden);
        }
    }

    /**
     * Built by loadRecommendedGames when nextPage is false.
     */
    static class LoadRecommendedGamesCall extends GamesMetadataImpl.LoadExtendedGamesImpl {
        int maxResults;
        boolean forceReload;
        String playerId;

        /**
         * The first flag is false and forceReload follows it. LoadMoreRecommendedGamesCall instead fixes this
         * pair as true, false.
         */
        @Override
        protected void a(GamesClientImpl mgr) throws RemoteException {
            mgr.c(this, this.playerId, this.maxResults, false, this.forceReload);
        }
    }

    static class LoadMoreRecommendedGamesCall extends GamesMetadataImpl.LoadExtendedGamesImpl {
        int maxResults;
        String playerId;

        /**
         * The flag pair is fixed at true, false, where LoadRecommendedGamesCall passes false and
         * forceReload.
         */
        @Override
        protected void a(GamesClientImpl mgr) throws RemoteException {
            mgr.c(this, this.playerId, this.maxResults, true, false);
        }
    }

    /**
     * Built by loadInvitableGames when nextPage is false.
     */
    static class LoadInvitableGamesCall extends GamesMetadataImpl.LoadExtendedGamesImpl {
        int maxResults;
        boolean forceReload;
        String playerId;

        /**
         * The first flag is false with forceReload after it. LoadMoreInvitableGamesCall fixes this pair as
         * true, false.
         */
        @Override
        protected void a(GamesClientImpl mgr) throws RemoteException {
            mgr.d(this, this.playerId, this.maxResults, false, this.forceReload);
        }
    }

    static class LoadMoreInvitableGamesCall extends GamesMetadataImpl.LoadExtendedGamesImpl {
        int maxResults;
        String playerId;

        /**
         * The flag pair is fixed at true, false, where LoadInvitableGamesCall passes false and
         * forceReload.
         */
        @Override
        protected void a(GamesClientImpl mgr) throws RemoteException {
            mgr.d(this, this.playerId, this.maxResults, true, false);
        }
    }

    /**
     * Built for owned true on the first page.
     */
    static class LoadOwnedPlayerGamesCall extends GamesMetadataImpl.LoadExtendedGamesImpl {
        String playerId;
        int maxResults;
        boolean includeHidden;
        boolean forceReload;

        /**
         * The flags here are true, false, forceReload, then includeHidden. LoadMoreOwnedPlayerGamesCall uses
         * true, true, false with includeHidden.
         */
        @Override
        protected void a(GamesClientImpl mgr) throws RemoteException {
            mgr.a(this, this.playerId, this.maxResults, true, false, this.forceReload, this.includeHidden);
        }
    }

    /**
     * Built when owned and nextPage are both true.
     */
    static class LoadMoreOwnedPlayerGamesCall extends GamesMetadataImpl.LoadExtendedGamesImpl {
        String playerId;
        int maxResults;
        boolean includeHidden;

        /**
         * The flags are fixed as true, true, false, and only includeHidden comes from a field.
         * LoadOwnedPlayerGamesCall passes forceReload as the third flag.
         */
        @Override
        protected void a(GamesClientImpl mgr) throws RemoteException {
            mgr.a(this, this.playerId, this.maxResults, true, true, false, this.includeHidden);
        }
    }

    /**
     * Built by searchGames for the first page.
     */
    static class SearchGamesCall extends GamesMetadataImpl.LoadExtendedGamesImpl {
        int maxResults;
        String searchQuery;
        boolean forceReload;

        @Override
        protected void a(GamesClientImpl mgr) throws RemoteException {
            // First-page search: flags false then forceReload, the same pattern as the recommended
            // and invitable first-page calls.
            mgr.e(this, this.searchQuery, this.maxResults, false, this.forceReload);
        }
    }

    static class SearchMoreGamesCall extends GamesMetadataImpl.LoadExtendedGamesImpl {
        int maxResults;
        String searchQuery;

        /**
         * Same as SearchGamesCall, but with the flags fixed at true, false.
         */
        @Override
        protected void a(GamesClientImpl mgr) throws RemoteException {
            mgr.e(this, this.searchQuery, this.maxResults, true, false);
        }
    }

    static class LoadSearchSuggestionsCall extends GamesMetadataImpl.LoadGameSearchSuggestionsImpl {
        String searchQuery;

        @Override
        protected void a(GamesClientImpl mgr) throws RemoteException {
            // Sends the call object and the query, unchanged and unchecked.
            mgr.l(this, this.searchQuery);
        }
    }
}
