package com.google.android.gms.drive.internal;

/** A response that carries nothing beyond its arrival. */
public final class OnSyncMoreResponse {
}
