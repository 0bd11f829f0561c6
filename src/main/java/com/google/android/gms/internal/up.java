package com.google.android.gms.internal;

/**
 * Adds no members of its own.
 */
public class up
  implements ul
{}
