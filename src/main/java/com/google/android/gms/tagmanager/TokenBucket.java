/*
 * Rate limiter that hands out one token per tryAcquire call from a bucket holding at most
 * maxTokens, which refills with elapsed time. Each call first tops up the bucket, then spends a
 * whole token if one is available.
 */
package com.google.android.gms.tagmanager;

class TokenBucket implements RateLimiter {
    private long lastRefillTime;
    private final Object lock;
    private final int maxTokens;
    private final long refillIntervalMillis;
    private double tokens;

    public TokenBucket() {
        // By default, 60 calls can be made in a burst, after which one token is regained every
        // 2000 ms.
        this(60, 2000);
    }

    public TokenBucket(int maxTokens, long refillIntervalMillis) {
        this.lock = new Object();
        this.maxTokens = maxTokens;
        // The bucket starts full, so the initial lastRefillTime of zero is never used in a refill.
        this.tokens = (double) this.maxTokens;
        this.refillIntervalMillis = refillIntervalMillis;
    }

    @Override
    public boolean tryAcquire() {
        long currentTimeMillis;
        synchronized (this.lock) {
            currentTimeMillis = System.currentTimeMillis();
            // Refill tokens in proportion to the time elapsed since the last call.
            if (this.tokens < ((double) this.maxTokens)) {
                double d = (double) (currentTimeMillis - this.lastRefillTime);
                double d2 = this.refillIntervalMillis;
                // For example, with 55 tokens left and 3000 ms elapsed, this gives 1.5, leaving
                // the bucket at 56.5.
                double d3 = d / d2;
                if (d3 > 0.0d) {
                    this.tokens = Math.min(this.maxTokens, this.tokens + d3);
                }
            }
            // This is updated even when the bucket is full, so time spent full earns no later
            // credit.
            this.lastRefillTime = currentTimeMillis;
            if (this.tokens >= 1.0d) {
                this.tokens -= 1.0d;
                return true;
            }
            bg.w("No more tokens available.");
            return false;
        }
    }
}
