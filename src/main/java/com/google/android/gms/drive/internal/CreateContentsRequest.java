/*
 * Carries only the open mode for new contents to the service's create-contents call; the int is
 * passed through unchecked.
 */
package com.google.android.gms.drive.internal;

/** Asks for new contents, opened in the given mode. */
public final class CreateContentsRequest {
    private final int mode;

    public CreateContentsRequest(int mode) {
        this.mode = mode;
    }

    public int getMode() {
        return mode;
    }
}
