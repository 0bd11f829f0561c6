/*
 * B(true) when the store is empty and B(false) when a hit is stored.
 */
package com.google.android.gms.tagmanager;

/**
 * Told when there is nothing to send (power-save mode) and when there is again.
 */
interface at {
    void B(boolean inPowerSavingMode);
}
