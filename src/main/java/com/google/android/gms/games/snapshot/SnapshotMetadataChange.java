/*
 * Immutable holder of a snapshot's new description. It is passed to commitAndClose and
 * resolveConflict along with what to save.
 */
package com.google.android.gms.games.snapshot;

/** A change to a snapshot's metadata: its new description. */
public final class SnapshotMetadataChange {
    private final String description;

    public SnapshotMetadataChange(String description) {
        this.description = description;
    }

    public String getDescription() {
        return description;
    }
}
