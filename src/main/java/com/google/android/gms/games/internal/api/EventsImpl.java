package com.google.android.gms.games.internal.api;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.games.Games;
import com.google.android.gms.games.event.Events;

public final class EventsImpl implements Events {

    /**
     * Base for event loads. A failed call yields a result holding only the given status, and
     * release frees nothing.
     */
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
     * Base for event updates. The result is a plain Result with only a status, so there is nothing
     * to release.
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
        EventsImpl$1 call = new EventsImpl$1();
        call.val$forceReload = forceReload;
        call.val$eventIds = eventIds;
        return client.a(call);
    }

    @Override
    public PendingResult<Events.LoadEventsResult> load(GoogleApiClient client, boolean forceReload) {
        EventsImpl$2 call = new EventsImpl$2();
        call.val$forceReload = forceReload;
        return client.a(call);
    }

    @Override
    public void increment(GoogleApiClient client, String eventId, int count) {
        EventsImpl$3 call = new EventsImpl$3();
        call.val$eventId = eventId;
        call.val$count = count;
        client.b(call);
    }
}
