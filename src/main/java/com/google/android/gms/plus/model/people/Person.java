/*
 * Exposes a person's id and display name as strings, nothing more.
 */
package com.google.android.gms.plus.model.people;

/** A person on the social network. */
public interface Person {
    String getId();

    String getDisplayName();
}
