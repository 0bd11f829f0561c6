/*
 * Declares event loads, either by id or all of them, and an increment that waits for no result.
 */
package com.google.android.gms.games.event;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Releasable;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.data.DataHolder;

/** Counts events of the current game. */
public interface Events {
    /**
     * eventIds is a varargs list.
     */
    PendingResult<LoadEventsResult> loadByIds(GoogleApiClient client, boolean forceReload, String... eventIds);

    /**
     * Loads every event; the client sends null as the id list.
     */
    PendingResult<LoadEventsResult> load(GoogleApiClient client, boolean forceReload);

    /** Adds count to the event; nothing is waited for. */
    void increment(GoogleApiClient client, String eventId, int count);

    public interface LoadEventsResult extends Releasable, Result {
        /** Rows: external_event_id, value. */
        default DataHolder getEvents() {
            return null;
        }
    }
}
