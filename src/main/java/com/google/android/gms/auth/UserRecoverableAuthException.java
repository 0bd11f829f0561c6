/*
 * Pairs an exception message with an Intent that the caller starts to resolve the failure.
 */
package com.google.android.gms.auth;

import android.content.Intent;

/** An auth failure the user can resolve by going through the intent's activity. */
public class UserRecoverableAuthException extends Exception {
    /**
     * May be null, and in that case getIntent also returns null.
     */
    private final Intent intent;

    public UserRecoverableAuthException(String message, Intent intent) {
        super(message);
        this.intent = intent;
    }

    /** The activity that resolves the failure; a copy, so that the caller cannot change it. */
    public Intent getIntent() {
        return intent == null ? null : new Intent(intent);
    }
}
