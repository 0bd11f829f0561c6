/*
 * Holds a snapshot's bytes: readFully returns them and writeBytes replaces them.
 */
package com.google.android.gms.games.snapshot;

/** The data of a snapshot. */
public interface SnapshotContents {
    byte[] readFully();

    /** Replaces the data; commitAndClose saves it. */
    void writeBytes(byte[] content);
}
