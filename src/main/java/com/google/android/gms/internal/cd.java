package com.google.android.gms.internal;

/** What a cf listener is handed. Supplied as a type only: the ads code that builds it is not here. */
public class cd {
}
