/*
 * Exposes analytics configuration to this package only, as parameterless getters of booleans,
 * strings and one int.
 */
package com.google.android.gms.analytics;

/**
 * An analytics configuration read from the app's settings: each value with its has-check, an unset
 * value reading false there.
 */
interface m {
    boolean eQ();

    String eR();

    boolean eS();

    String eT();

    boolean eU();

    String eV();

    boolean eW();

    int eX();

    boolean eY();

    boolean eZ();
}
