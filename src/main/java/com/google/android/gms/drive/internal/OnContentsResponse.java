/*
 * An immutable reply the service passes to its contents callback. kv hands back the opened
 * contents and kw the outdated flag, both exactly as the constructor received them.
 */
package com.google.android.gms.drive.internal;

import com.google.android.gms.drive.Contents;

/** Answers with opened contents; the flag tells that they are outdated (code -1 for the caller). */
public final class OnContentsResponse {
    private final Contents contents;
    private final boolean outOfDate;

    public OnContentsResponse(Contents contents, boolean outOfDate) {
        this.contents = contents;
        this.outOfDate = outOfDate;
    }

    public Contents kv() {
        return contents;
    }

    public boolean kw() {
        return outOfDate;
    }
}
