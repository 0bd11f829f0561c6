package com.google.android.gms.people.model;

/** A phone number of a person. */
public interface PhoneNumber {
}
