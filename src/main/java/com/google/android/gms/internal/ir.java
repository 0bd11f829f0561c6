/*
 * Connects to the cast device controller through the i base class. Once bound, it has the
 * controller connect to the chosen device before the connection is reported. Messages go out
 * through a(namespace, message). Incoming ones reach listener, possibly on another thread, and are
 * posted to handler, which looks up the namespace's callback on the client's looper. Registration
 * and delivery share the callbacks map, and both touch it only under its own lock.
 */
package com.google.android.gms.internal;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.RemoteException;

import com.google.android.gms.cast.Cast;
import com.google.android.gms.cast.CastDevice;
import com.google.android.gms.cast.internal.ICastDeviceController;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.internal.i;
import com.google.android.gms.common.internal.q;

import java.util.HashMap;
import java.util.Map;

/**
 * The cast client: binds the device controller service, connects it to its device, sends messages
 * on a namespace and hands the device's messages to the callback registered for their namespace,
 * on the client's looper.
 */
public class ir extends i<ICastDeviceController> {
    private final CastDevice device;
    private final Handler handler;
    private final Map<String, Cast.MessageReceivedCallback> callbacks = new HashMap<String, Cast.MessageReceivedCallback>();
    private final ICastDeviceController.Listener listener = new ICastDeviceController.Listener() {
        @Override
        public void a(final String namespace, final String message) {
            // Posting moves delivery onto the looper given to the constructor. The callback is
            // looked up when the task runs, so one removed after the message arrived is not
            // called, and one replaced in the meantime is the one that gets the message. A
            // namespace with no callback drops the message.
            handler.post(new Runnable() {
                @Override
                public void run() {
                    Cast.MessageReceivedCallback callback;
                    synchronized (callbacks) {
                        callback = callbacks.get(namespace);
                    }
                    if (callback != null) {
                        callback.onMessageReceived(device, namespace, message);
                    }
                }
            });
        }
    };

    public ir(Context context, Looper looper, CastDevice device, GoogleApiClient.ConnectionCallbacks callbacks,
            GoogleApiClient.OnConnectionFailedListener listener) {
        super(context, looper, callbacks, listener);
        this.device = device;
        // Built on the same looper that is passed to the base class.
        this.handler = new Handler(looper);
    }

    @Override
    protected String bO() {
        return "com.google.android.gms.cast.service.BIND_CAST_DEVICE_CONTROLLER_SERVICE";
    }

    @Override
    protected String bP() {
        return ICastDeviceController.DESCRIPTOR;
    }

    @Override
    protected ICastDeviceController q(IBinder binder) {
        return ICastDeviceController.a.asInterface(binder);
    }

    @Override
    protected void a(q broker, i.d callbacks) throws RemoteException {
        broker.a(callbacks, 6776000, getContext().getPackageName(), null);
    }

    /** Connects the service to the device before the client counts as connected; a refusal fails the connection. */
    @Override
    protected void a(int statusCode, IBinder binder, Bundle bundle) {
        // Only status 0 leads to connecting the device. For example, a bind with status 0 whose
        // controller answers 7 reaches super as 7, and a RemoteException reaches it as 8. A
        // nonzero bind status skips the controller and reaches super unchanged.
        ICastDeviceController controller = statusCode == 0 ? q(binder) : null;
        if (controller != null) {
            try {
                statusCode = controller.a(device.getDeviceId(), listener);
            } catch (RemoteException e) {
                statusCode = 8;
            }
        }
        super.a(statusCode, binder, bundle);
    }

    /** Sends the message; returns the service's status code. */
    public int a(String namespace, String message) throws RemoteException {
        // The namespace goes to is.aQ before anything is sent.
        is.aQ(namespace);
        return ji().b(namespace, message);
    }

    /** Registers the callback for the namespace, or removes it for null; returns status 0. */
    public int a(String namespace, Cast.MessageReceivedCallback callback) {
        is.aQ(namespace);
        synchronized (callbacks) {
            // A null callback removes the namespace's entry. A new callback for a namespace that
            // already has one replaces it, as put does.
            if (callback == null) {
                callbacks.remove(namespace);
            } else {
                callbacks.put(namespace, callback);
            }
        }
        // Always 0: nothing here turns a registration away.
        return 0;
    }
}
