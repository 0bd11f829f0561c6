package com.google.android.gms.droidguard;

/**
 * Marker interface that declares no methods or constants.
 */
public interface DroidGuardHandle {
}
