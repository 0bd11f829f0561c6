/*
 * Exposes a snapshot's id.
 */
package com.google.android.gms.games.snapshot;

/** The metadata of a snapshot. */
public interface SnapshotMetadata {
    String getSnapshotId();
}
