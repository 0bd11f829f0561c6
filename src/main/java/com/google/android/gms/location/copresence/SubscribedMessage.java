/*
 * Wraps one received Message; MessageListener.onMessagesReceived gets these as a list.
 */
package com.google.android.gms.location.copresence;

/** A message a subscription received. */
public class SubscribedMessage {
    private final Message message;

    public SubscribedMessage(Message message) {
        this.message = message;
    }

    public Message getMessage() {
        return message;
    }
}
