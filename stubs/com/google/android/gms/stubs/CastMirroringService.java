package com.google.android.gms.stubs;

import android.app.PendingIntent;
import android.os.RemoteException;

import com.google.android.gms.cast.CastDevice;
import com.google.android.gms.internal.jf;
import com.google.android.gms.internal.jg;

/**
 * Stand-in for the cast mirroring service of the Google Play services app and the cast device it
 * mirrors to, which are not part of this project. The host names the device in reach
 * ({@link #setDevice}); a start mirrors to it for the receiver app given, a stop ends the session
 * and tells the session callback. The host serves it through a {@link ServiceBroker} for the
 * action com.google.android.gms.cast_mirroring.service.START.
 */
public class CastMirroringService extends jg.a {
    /** Status codes the service answers with. */
    public static final int NO_DEVICE = 2001;
    public static final int NOT_MIRRORING = 2005;

    private CastDevice device;
    private CastDevice mirroredTo;
    private String receiverAppId;
    private PendingIntent intent;
    private jf sessionCallbacks;

    /** The cast device in reach, or null for none. */
    public synchronized void setDevice(CastDevice device) {
        this.device = device;
    }

    public synchronized String getReceiverAppId() {
        return receiverAppId;
    }

    public synchronized PendingIntent getIntent() {
        return intent;
    }

    @Override
    public synchronized void a(jf callbacks, String receiverAppId, PendingIntent intent)
            throws RemoteException {
        if (device == null) {
            callbacks.onError(NO_DEVICE);
            return;
        }
        mirroredTo = device;
        this.receiverAppId = receiverAppId;
        this.intent = intent;
        callbacks.onConnected();
    }

    @Override
    public synchronized void b(jf callbacks) throws RemoteException {
        if (mirroredTo == null) {
            callbacks.onError(NOT_MIRRORING);
            return;
        }
        mirroredTo = null;
        receiverAppId = null;
        intent = null;
        callbacks.onDisconnected();
        if (sessionCallbacks != null) {
            sessionCallbacks.onDisconnected();
        }
    }

    @Override
    public synchronized void c(jf callbacks) throws RemoteException {
        if (mirroredTo != null) {
            callbacks.b(mirroredTo);
        } else {
            callbacks.onDisconnected();
        }
    }

    @Override
    public synchronized void d(jf callbacks) {
        sessionCallbacks = callbacks;
    }
}
