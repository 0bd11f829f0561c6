/*
 * fg() asks a TokenBucket(5, 900000L) whether a refresh may go ahead now.
 */
package com.google.android.gms.tagmanager;

/**
 * Throttles the refreshes a caller asks for: a few at once, then one every 15 minutes.
 */
class cd {
    private final RateLimiter aQr = new TokenBucket(5, 900000L);

    boolean fg() {
        return aQr.tryAcquire();
    }
}
