/*
 * tryAcquire returns true when the action may run now.
 */
package com.google.android.gms.tagmanager;

/**
 * Allows an action only as often as its rate lets it.
 */
interface RateLimiter {
    boolean tryAcquire();
}
