package com.google.android.gms.internal;

/**
 * The web view an ad runs in. Supplied as a type only: the ads web view and the ad server behind
 * it are not part of this project.
 */
public class hf {
}
