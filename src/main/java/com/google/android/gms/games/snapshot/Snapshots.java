/*
 * Declares the saved-game calls. load lists snapshots as rows, and open gives a Snapshot whose
 * contents the caller changes with writeBytes. commitAndClose then saves those contents with a
 * metadata change. The call order is open, write, then commitAndClose.
 */
package com.google.android.gms.games.snapshot;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Releasable;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.data.DataHolder;

/** Saved games: named snapshots of a game's data that the service keeps for the player. */
public interface Snapshots {
    /**
     * The short form, without playerId and gameId.
     */
    PendingResult<LoadSnapshotsResult> load(GoogleApiClient client, boolean forceReload);

    PendingResult<LoadSnapshotsResult> load(GoogleApiClient client, String playerId, String gameId,
            boolean forceReload);

    /** Opens the snapshot of that name, creating it when createIfNotFound. */
    PendingResult<OpenSnapshotResult> open(GoogleApiClient client, String name, boolean createIfNotFound,
            int conflictPolicy);

    /** Writes the snapshot's contents and the change to its metadata. */
    PendingResult<CommitSnapshotResult> commitAndClose(GoogleApiClient client, Snapshot snapshot,
            SnapshotMetadataChange change);

    /**
     * Deletes the snapshot by its metadata, which carries the snapshot's id.
     */
    PendingResult<DeleteSnapshotResult> delete(GoogleApiClient client, SnapshotMetadata metadata);

    /** Ends a conflict by writing the given contents to the snapshot. */
    PendingResult<OpenSnapshotResult> resolveConflict(GoogleApiClient client, String conflictId, String snapshotId,
            SnapshotMetadataChange change, SnapshotContents contents);

    /**
     * Carries only a status, as DeleteSnapshotResult does.
     */
    public interface CommitSnapshotResult extends Result {
    }

    public interface DeleteSnapshotResult extends Result {
    }

    public interface LoadSnapshotsResult extends Releasable, Result {
        /** Rows: external_snapshot_id, description. */
        default DataHolder getSnapshots() {
            // Null unless an implementation overrides it. This result is Releasable, unlike the
            // other results here.
            return null;
        }
    }

    public interface OpenSnapshotResult extends Result {
        /** The snapshot opened, to read, write and commit. */
        default Snapshot getSnapshot() {
            return null;
        }
    }
}
