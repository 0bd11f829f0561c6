package com.google.android.gms.stubs;

import android.os.Bundle;
import android.os.IBinder;
import android.util.SparseArray;

import com.google.android.gms.common.internal.g;
import com.google.android.gms.common.internal.i;
import com.google.android.gms.common.internal.q;

/**
 * Stand-in for the service broker of the Google Play services app, which is not part of this
 * project. A host registers one broker for each bind action (see the README); the broker hands a
 * client the service stand-in registered for the service id its request names, or the action's
 * only service when the client asks without an id. An id it does not hold is answered with status
 * 1 (service missing).
 */
public class ServiceBroker extends q.a {
    private final SparseArray<IBinder> services = new SparseArray<IBinder>();
    private final IBinder service;

    /** A broker for an action whose clients ask by service id; add registers the services. */
    public ServiceBroker() {
        this(null);
    }

    /** A broker for an action with one service. */
    public ServiceBroker(IBinder service) {
        this.service = service;
    }

    /** Registers the service a request with this service id gets. */
    public ServiceBroker add(int serviceId, IBinder service) {
        services.put(serviceId, service);
        return this;
    }

    @Override
    public void a(i.d callbacks, g request) {
        answer(callbacks, services.get(request.getServiceId(), service));
    }

    @Override
    public void a(i.d callbacks, int version, String packageName, String accountName) {
        answer(callbacks, service);
    }

    @Override
    public void i(i.d callbacks, int version, String packageName, Bundle extras) {
        answer(callbacks, service);
    }

    private static void answer(i.d callbacks, IBinder service) {
        if (service == null) {
            callbacks.a(1, null, null);
        } else {
            callbacks.a(0, service, null);
        }
    }
}
