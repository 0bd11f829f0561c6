package com.google.android.gms.stubs;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

/**
 * Stand-in for the download service of the Google Play services app, which is not part of this
 * project. The download API has no calls yet, so the service only answers the client's bind. The
 * host serves it through a {@link ServiceBroker} for the action com.google.android.gms.common.download.START.
 */
public class DownloadService extends Binder implements IInterface {
    public DownloadService() {
        attachInterface(this, "com.google.android.gms.common.download.internal.IDownloadService");
    }

    @Override
    public IBinder asBinder() {
        return this;
    }
}
