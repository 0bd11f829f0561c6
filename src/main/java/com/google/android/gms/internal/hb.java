package com.google.android.gms.internal;

/** Which ads SDK version asks. Supplied as a type only: nothing in this project reads it. */
public class hb {
}
