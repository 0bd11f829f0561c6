package com.google.android.gms.internal;

import com.google.android.gms.people.GraphUpdate;

/**
 * Declares no members beyond the GraphUpdate interface.
 */
public class GraphUpdateImpl implements GraphUpdate {
}
