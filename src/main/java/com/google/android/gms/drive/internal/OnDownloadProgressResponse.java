/*
 * A progress report: ky returns the bytes loaded so far and kz the total expected, both as longs.
 * Dividing them gives the fraction done; for example, 512 of 2048 is 25%.
 */
package com.google.android.gms.drive.internal;

/** Tells how far a download has come. */
public final class OnDownloadProgressResponse {
    private final long bytesLoaded;
    private final long bytesExpected;

    public OnDownloadProgressResponse(long bytesLoaded, long bytesExpected) {
        this.bytesLoaded = bytesLoaded;
        this.bytesExpected = bytesExpected;
    }

    public long ky() {
        return bytesLoaded;
    }

    public long kz() {
        return bytesExpected;
    }
}
