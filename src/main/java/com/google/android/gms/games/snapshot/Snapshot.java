/*
 * Pairs a snapshot's metadata with its contents for reading and committing.
 */
package com.google.android.gms.games.snapshot;

/** A snapshot the caller writes: its metadata and its contents. */
public interface Snapshot {
    SnapshotMetadata getMetadata();

    SnapshotContents getSnapshotContents();
}
