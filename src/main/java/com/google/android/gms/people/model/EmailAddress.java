package com.google.android.gms.people.model;

/** An email address of a person. */
public interface EmailAddress {
}
