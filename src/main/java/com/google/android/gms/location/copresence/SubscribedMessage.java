package com.google.android.gms.location.copresence;

/** A message a subscription received. */
public class SubscribedMessage {
}
