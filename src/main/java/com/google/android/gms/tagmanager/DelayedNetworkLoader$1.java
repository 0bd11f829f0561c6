package com.google.android.gms.tagmanager;

/**
 * Implements Marker without adding any members or behavior.
 */
class DelayedNetworkLoader$1 implements DelayedNetworkLoader.Marker {
}
