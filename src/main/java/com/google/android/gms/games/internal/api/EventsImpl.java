/*
 * Implements the events API with three call objects. The two loads, by id list or for all events,
 * go to client.a, and increment goes to client.b with its return value dropped. Each call object's
 * override of a forwards its fields to a GamesClientImpl method. LoadImpl builds a status-only
 * LoadEventsResult for failures, and UpdateImpl builds a bare Result holding only the status.
 */
package com.google.android.gms.games.internal.api;

import android.os.RemoteException;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.games.Games;
import com.google.android.gms.games.event.Events;
import com.google.android.gms.games.internal.GamesClientImpl;

public final class EventsImpl implements Events {

    static abstract class LoadImpl extends Games.BaseGamesApiMethodImpl<Events.LoadEventsResult> {

        public Events.LoadEventsResult createLoadEventsResult(final Status status) {
            return new Events.LoadEventsResult() {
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
        public Events.LoadEventsResult createFailedResult(Status status) {
            return createLoadEventsResult(status);
        }
    }

    /**
     * The result type is the plain Result interface, so the failure result needs only getStatus.
     */
    static abstract class UpdateImpl extends Games.BaseGamesApiMethodImpl<Result> {

        @Override
        public Result createFailedResult(final Status status) {
            return new Result() {
                @Override
                public Status getStatus() {
                    return status;
                }
            };
        }
    }

    @Override
    public PendingResult<Events.LoadEventsResult> loadByIds(GoogleApiClient client, boolean forceReload,
            String... eventIds) {
        LoadByIdsCall call = new LoadByIdsCall();
        call.forceReload = forceReload;
        // eventIds is the varargs array itself: loadByIds(client, true) with no ids stores an
        // empty array, while an explicit null array stores null.
        call.eventIds = eventIds;
        return client.a(call);
    }

    @Override
    public PendingResult<Events.LoadEventsResult> load(GoogleApiClient client, boolean forceReload) {
        LoadCall call = new LoadCall();
        call.forceReload = forceReload;
        return client.a(call);
    }

    @Override
    public void increment(GoogleApiClient client, String eventId, int count) {
        IncrementCall call = new IncrementCall();
        call.eventId = eventId;
        call.count = count;
        // The PendingResult from client.b is discarded, so increment gives the caller nothing to
        // wait on.
        client.b(call);
    }

    static class LoadByIdsCall extends EventsImpl.LoadImpl {
        boolean forceReload;
        String[] eventIds;

        @Override
        public void a(GamesClientImpl mgr) throws RemoteException {
            mgr.a(this, this.forceReload, this.eventIds);
        }
    }

    static class LoadCall extends EventsImpl.LoadImpl {
        boolean forceReload;

        @Override
        public void a(GamesClientImpl mgr) throws RemoteException {
            mgr.d(this, this.forceReload);
        }
    }

    static class IncrementCall extends EventsImpl.UpdateImpl {
        int count;
        String eventId;

        /**
         * Unlike the loads, this passes only the event id and count to mgr.l, not the call object,
         * and it declares no RemoteException.
         */
        @Override
        public void a(GamesClientImpl mgr) {
            mgr.l(this.eventId, this.count);
        }
    }
}
