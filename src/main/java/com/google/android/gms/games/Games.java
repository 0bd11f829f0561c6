/*
 * Entry point for the games API. API pairs a builder of GamesClientImpl with CLIENT_KEY, and each
 * shared API instance makes calls whose BaseGamesApiMethodImpl is built with that same key to run
 * against the client. The class only holds these constants and cannot be instantiated.
 */
package com.google.android.gms.games;

import android.content.Context;
import android.os.Looper;
import android.os.RemoteException;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.internal.d;
import com.google.android.gms.games.achievement.Achievements;
import com.google.android.gms.games.appcontent.AppContents;
import com.google.android.gms.games.event.Events;
import com.google.android.gms.games.internal.GamesClientImpl;
import com.google.android.gms.games.internal.api.AchievementsImpl;
import com.google.android.gms.games.internal.api.AclsImpl;
import com.google.android.gms.games.internal.api.AppContentsImpl;
import com.google.android.gms.games.internal.api.EventsImpl;
import com.google.android.gms.games.internal.api.GamesMetadataImpl;
import com.google.android.gms.games.internal.api.RequestsImpl;
import com.google.android.gms.games.internal.api.SnapshotsImpl;
import com.google.android.gms.games.internal.api.TurnBasedMultiplayerImpl;
import com.google.android.gms.games.internal.game.Acls;
import com.google.android.gms.games.multiplayer.turnbased.TurnBasedMultiplayer;
import com.google.android.gms.games.request.Requests;
import com.google.android.gms.games.snapshot.Snapshots;

/**
 * The games API: add {@link #API} to a GoogleApiClient and make calls through the API instances
 * below.
 */
public final class Games {
    /**
     * A single key instance, given both to API and to every BaseGamesApiMethodImpl, which ties
     * each call to the client that API builds.
     */
    static final Api.c<GamesClientImpl> CLIENT_KEY = new Api.c<GamesClientImpl>();

    public static final Api<Api.ApiOptions.NoOptions> API = new Api<Api.ApiOptions.NoOptions>(
            new Api.b<GamesClientImpl, Api.ApiOptions.NoOptions>() {
                // Builds the client for a connection. The settings and options are not used, so
                // the client gets only the context, the looper and the two listeners.
                @Override
                public GamesClientImpl a(Context context, Looper looper, d settings, Api.ApiOptions.NoOptions options,
                        GoogleApiClient.ConnectionCallbacks callbacks,
                        GoogleApiClient.OnConnectionFailedListener listener) {
                    return new GamesClientImpl(context, looper, callbacks, listener);
                }

                @Override
                public int getPriority() {
                    return 1;
                }
            }, CLIENT_KEY);

    /**
     * Each of these is one shared instance; the GoogleApiClient is passed in on every call rather
     * than stored here.
     */
    public static final Achievements Achievements = new AchievementsImpl();
    public static final Acls Acls = new AclsImpl();
    public static final AppContents AppContents = new AppContentsImpl();
    public static final Events Events = new EventsImpl();
    public static final GamesMetadata GamesMetadata = new GamesMetadataImpl();
    public static final Requests Requests = new RequestsImpl();
    public static final Snapshots Snapshots = new SnapshotsImpl();
    public static final TurnBasedMultiplayer TurnBasedMultiplayer = new TurnBasedMultiplayerImpl();

    private Games() {
    }

    /** A games call; it runs against the client's GamesClientImpl. */
    public abstract static class BaseGamesApiMethodImpl<R extends Result>
            extends com.google.android.gms.common.api.a.a_2<R, GamesClientImpl> {
        /**
         * Every games call is bound to CLIENT_KEY, so a subclass cannot target another client
         * type.
         */
        public BaseGamesApiMethodImpl() {
            super(CLIENT_KEY, null);
        }

        /**
         * RemoteException may be thrown because each client method calls the service binder.
         */
        @Override
        protected abstract void a(GamesClientImpl client) throws RemoteException;
    }
}
