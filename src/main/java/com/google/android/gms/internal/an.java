package com.google.android.gms.internal;

/** An ad request. Supplied as a type only: nothing in this project reads it. */
public class an {
}
