package com.google.android.gms.internal;

/** Where an ad request comes from. Supplied as a type only: nothing in this project reads it. */
public class z {
}
