/*
 * A parameter object for the service's close call: the contents to close and a flag that decides
 * whether they are kept or dropped. Both are fixed at construction.
 */
package com.google.android.gms.drive.internal;

import com.google.android.gms.drive.Contents;

/** Asks to close contents, saving them or not. */
public final class CloseContentsRequest {
    private final Contents contents;
    private final boolean saveResults;

    public CloseContentsRequest(Contents contents, boolean saveResults) {
        this.contents = contents;
        this.saveResults = saveResults;
    }

    public Contents getContents() {
        return contents;
    }

    public boolean getSaveResults() {
        return saveResults;
    }
}
