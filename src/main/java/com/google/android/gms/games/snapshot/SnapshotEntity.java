/*
 * Builds a Snapshot from an id and bytes with two anonymous objects. The metadata captures the id,
 * and the contents hold the byte array that writeBytes swaps out.
 */
package com.google.android.gms.games.snapshot;

/**
 * A snapshot as opening it gives it: the id the service answered, and contents that hold the saved
 * data until the caller writes new data.
 */
public final class SnapshotEntity implements Snapshot {
    private final SnapshotMetadata metadata;
    private final SnapshotContents contents;

    public SnapshotEntity(final String snapshotId, final byte[] data) {
        this.metadata = new SnapshotMetadata() {
            @Override
            public String getSnapshotId() {
                return snapshotId;
            }
        };
        this.contents = new SnapshotContents() {
            // Starts as the array passed in, not a copy, so the caller's later edits to that array
            // show in readFully.
            private byte[] content = data;

            @Override
            public byte[] readFully() {
                // Returns the held array itself, not a copy; after writeBytes this is the new
                // array.
                return content;
            }

            @Override
            public void writeBytes(byte[] content) {
                this.content = content;
            }
        };
    }

    @Override
    public SnapshotMetadata getMetadata() {
        return metadata;
    }

    @Override
    public SnapshotContents getSnapshotContents() {
        return contents;
    }
}
