package com.google.android.gms.internal;

import com.google.android.gms.people.Graph;

/**
 * Declares no members; it adds nothing beyond the Graph interface itself.
 */
public class PeopleGraphImpl implements Graph {
}
