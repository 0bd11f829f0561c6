package com.google.android.gms.internal;

/**
 * Extra data that may go with an update of a circle's people. No API call gives one, and the
 * client does not send it on.
 */
public class ki {
}
