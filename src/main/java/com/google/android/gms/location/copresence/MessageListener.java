/*
 * Abstract callbacks for a subscription's status and received messages; BatchBuilder sends the
 * listener wrapped as a binder.
 */
package com.google.android.gms.location.copresence;

import java.util.List;

/** Told of a subscription's status and of the messages it receives. */
public abstract class MessageListener {
    public abstract void onStatusReceived(int status);

    public abstract void onMessagesReceived(List<SubscribedMessage> messages);
}
