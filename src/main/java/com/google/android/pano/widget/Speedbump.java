package com.google.android.pano.widget;

import android.os.SystemClock;

/**
 * Simple class for managing the animated speedbump.
 */
public class Speedbump {
    /**
     * isExpired counts from the last time the bump was enabled. Disabling does not reset that
     * time.
     */
    private boolean mBumpEnabled;
    private long mBumpTime;
    private long mLife;

    /**
     * Create the speedbump.
     */
    public Speedbump() {
        // The default life is 800 ms.
        this(800L);
    }

    /**
     * Create a speedbump with a shorter or longer life.
     */
    public Speedbump(long life) {
        mLife = life;
    }

    /**
     * Determine if a bumper is shown.
     *
     * @return boolean <code>true</code> if bumper is shown
     */
    public boolean isEnabled() {
        return mBumpEnabled;
    }

    /**
     * Enable/Disable showing a bumper.
     *
     * @param enabled <code>true</code> to show the bumper.
     */
    public void setEnabled(boolean enabled) {
        mBumpEnabled = enabled;
        if (enabled) {
            mBumpTime = SystemClock.elapsedRealtime();
        }
    }

    /**
     * Determine if a speedbump is expired.
     *
     * @return boolean <code>true</code> if speedbump is expired.
     */
    public boolean isExpired() {
        // Before the first enable, mBumpTime is 0, so this compares against time since boot.
        return (SystemClock.elapsedRealtime() - mBumpTime) > mLife;
    }
}
