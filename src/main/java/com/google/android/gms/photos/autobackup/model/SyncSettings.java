/*
 * Holds two independent final flags in constructor order, wifiOnly first and chargingOnly second;
 * swapping the arguments silently swaps the two conditions.
 */
package com.google.android.gms.photos.autobackup.model;

/** When an account's photos are uploaded: only on Wi-Fi, only while charging. */
public final class SyncSettings {
    private final boolean wifiOnly;
    private final boolean chargingOnly;

    public SyncSettings(boolean wifiOnly, boolean chargingOnly) {
        this.wifiOnly = wifiOnly;
        this.chargingOnly = chargingOnly;
    }

    public boolean isWifiOnly() {
        return wifiOnly;
    }

    public boolean isChargingOnly() {
        return chargingOnly;
    }
}
