package com.google.android.gms.internal;

/**
 * Extra data that goes with an update of a person's circles to the people service. The service
 * passes it on as it is; nothing in this project reads it.
 */
public class ki {
}
