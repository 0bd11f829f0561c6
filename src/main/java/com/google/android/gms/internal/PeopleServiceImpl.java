/*
 * An empty public class implementing com.google.android.gms.people.a, declaring no members of its
 * own.
 */
package com.google.android.gms.internal;

public class PeopleServiceImpl implements com.google.android.gms.people.a {
}
