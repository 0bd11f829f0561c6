package com.google.android.gms.stubs;

import android.os.IBinder;
import android.os.RemoteException;

import com.google.android.gms.audiomodem.DecodedToken;
import com.google.android.gms.internal.id;
import com.google.android.gms.internal.ie;
import com.google.android.gms.internal.if_;
import com.google.android.gms.internal.ig;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the audio-modem service of the Google Play services app and for the air between
 * nearby devices' speakers and microphones, which are not part of this project. Every token being
 * broadcast is heard by every receiver: a receiver hears the tokens on air when it starts and each
 * new one as its broadcast starts. A listener's status is 1 while it broadcasts or receives and 0
 * once stopped. The host serves it through a {@link ServiceBroker} for the action
 * com.google.android.gms.audiomodem.service.START.
 */
public class AudioModemService extends id.a {
    private final Map<IBinder, byte[]> onAir = new LinkedHashMap<IBinder, byte[]>();
    private final Map<IBinder, ig> receivers = new LinkedHashMap<IBinder, ig>();

    @Override
    public synchronized int a(byte[] token, if_ listener) throws RemoteException {
        onAir.put(listener.asBinder(), token);
        listener.onStatusChanged(1);
        for (ig receiver : receivers.values()) {
            receiver.d(Collections.singletonList(new DecodedToken(token)));
        }
        return 0;
    }

    @Override
    public synchronized int b(if_ listener) throws RemoteException {
        if (onAir.remove(listener.asBinder()) != null) {
            listener.onStatusChanged(0);
        }
        return 0;
    }

    @Override
    public synchronized int a(ig listener) throws RemoteException {
        receivers.put(listener.asBinder(), listener);
        listener.onStatusChanged(1);
        if (!onAir.isEmpty()) {
            List<DecodedToken> heard = new ArrayList<DecodedToken>();
            for (byte[] token : onAir.values()) {
                heard.add(new DecodedToken(token));
            }
            listener.d(heard);
        }
        return 0;
    }

    @Override
    public synchronized int b(ig listener) throws RemoteException {
        if (receivers.remove(listener.asBinder()) != null) {
            listener.onStatusChanged(0);
        }
        return 0;
    }

    @Override
    public synchronized int a(ie callback) throws RemoteException {
        if (onAir.isEmpty()) {
            callback.fR();
        } else {
            callback.onBroadcasterDetected();
        }
        return 0;
    }
}
