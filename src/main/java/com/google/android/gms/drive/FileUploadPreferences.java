/*
 * Declares the network and roaming settings for uploads.
 */
package com.google.android.gms.drive;

/** When the device may upload files: on which networks and while roaming. */
public interface FileUploadPreferences {
    /**
     * The two network-type values: any network, or Wi-Fi only.
     */
    int NETWORK_TYPE_ANY = 1;
    int NETWORK_TYPE_WIFI_ONLY = 2;

    int getNetworkTypePreference();

    boolean isRoamingAllowed();
}
