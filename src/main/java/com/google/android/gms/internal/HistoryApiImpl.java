package com.google.android.gms.internal;

import com.google.android.gms.fitness.HistoryApiInternal;

/** The history API; it has no calls of its own yet. */
public class HistoryApiImpl implements HistoryApiInternal {
}
