/*
 * A value object the drive service hands back inside its storage-stats reply. Both numbers are
 * fixed at construction and read back unchanged. The byte total is a long, so it can exceed the
 * int range.
 */
package com.google.android.gms.drive;

/** What the service keeps on the device: the number of files and the bytes of their contents. */
public final class StorageStats {
    private final int fileCount;
    private final long contentsSize;

    public StorageStats(int fileCount, long contentsSize) {
        this.fileCount = fileCount;
        this.contentsSize = contentsSize;
    }

    public int getFileCount() {
        return fileCount;
    }

    public long getContentsSize() {
        return contentsSize;
    }
}
