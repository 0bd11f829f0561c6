/*
 * Signals malformed or truncated message bytes to callers of the readers.
 */
package com.google.android.gms.internal;

import java.io.IOException;

/**
 * Thrown when message bytes are truncated or malformed.
 */
public class xs extends IOException {
    public xs(String message) {
        super(message);
    }
}
