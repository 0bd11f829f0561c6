package com.google.android.gms.people;

/** The people service's own API, for the apps of the Google Play services package. */
public interface a {
}
