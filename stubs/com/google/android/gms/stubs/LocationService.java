package com.google.android.gms.stubs;

import android.os.IBinder;

import com.google.android.gms.internal.oo;

/**
 * Stand-in for the location service of the Google Play services app, which is not part of this
 * project. It hands out the copresence service it was made with. The host serves it through a
 * {@link ServiceBroker} for the action com.google.android.gms.location.service.START.
 */
public class LocationService extends oo.a {
    private final IBinder copresence;

    public LocationService(IBinder copresence) {
        this.copresence = copresence;
        attachInterface(this, oo.DESCRIPTOR);
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    @Override
    public IBinder qa() {
        return copresence;
    }
}
