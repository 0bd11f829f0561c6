/*
 * Holds one avatar location string, set once at construction and returned unchanged by
 * getLocation().
 */
package com.google.android.gms.people.model;

/** Where an avatar is found: its url. */
public final class AvatarReference {
    private final String location;

    public AvatarReference(String location) {
        this.location = location;
    }

    public String getLocation() {
        return location;
    }
}
