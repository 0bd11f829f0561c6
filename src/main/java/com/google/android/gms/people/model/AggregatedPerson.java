/*
 * A merged person, read here only by its gaia id.
 */
package com.google.android.gms.people.model;

/** A person merged from the people graph and the device's contacts. */
public interface AggregatedPerson {
    String getGaiaId();
}
