package com.google.android.gms.internal;

import com.google.android.gms.people.Sync;

/**
 * Declares no members beyond the Sync interface.
 */
public class SyncImpl implements Sync {
}
