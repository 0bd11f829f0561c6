/*
 * Keeps one process-wide map from each MessageListener to a wrapper that forwards status and
 * message callbacks to it. Because of the map, registering the same listener again returns the
 * same wrapper, and that wrapper can be found again on removal. All access to the map goes through
 * synchronized methods of the single instance.
 */
package com.google.android.gms.internal;

import android.os.RemoteException;

import com.google.android.gms.location.copresence.MessageListener;
import com.google.android.gms.location.copresence.SubscribedMessage;

import java.util.HashMap;
import java.util.List;

public class nu {
    /**
     * Both callbacks are passed on to awf, which a() sets right after constructing the wrapper.
     */
    private static class a extends nt.a {

        @Override
        public void onStatusReceived(int status) throws RemoteException {
            awf.onStatusReceived(status);
        }

        @Override
        public void onMessagesReceived(List<SubscribedMessage> messages) throws RemoteException {
            awf.onMessagesReceived(messages);
        }

        private MessageListener awf;
    }

    private final HashMap<MessageListener, a> awd;
    private static nu instance;

    /** The one map of this process. */
    public static synchronized nu qb() {
        if (instance == null) {
            instance = new nu();
        }
        return instance;
    }

    /** The wrapper of the listener, made on first use. */
    public synchronized nt.a a(MessageListener listener) {
        a wrapper = awd.get(listener);
        if (wrapper == null) {
            wrapper = new a();
            wrapper.awf = listener;
            awd.put(listener, wrapper);
        }
        return wrapper;
    }

    /** Forgets the listener; its wrapper, or null when it had none. */
    public synchronized nt.a b(MessageListener listener) {
        return awd.remove(listener);
    }

    private nu() {
        awd = new HashMap();
    }
}
