package com.google.android.gms.internal;

import com.google.android.gms.people.ContactsSync;

/**
 * Implements ContactsSync with an empty body and holds no state of its own.
 */
public class rs
  implements ContactsSync
{}
