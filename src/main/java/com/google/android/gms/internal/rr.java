package com.google.android.gms.internal;

import com.google.android.gms.people.Autocomplete;

/**
 * Implements Autocomplete with an empty body and holds no state of its own.
 */
public class rr
  implements Autocomplete
{}
