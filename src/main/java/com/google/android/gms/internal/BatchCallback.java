/*
 * Sends the batch field as a publish request: a(client) calls sendPublishRequest on the result of
 * client.qd(), passing this object and the batch.
 */
package com.google.android.gms.internal;

import android.os.RemoteException;

public class BatchCallback extends com.google.android.gms.location.copresence.e.a {
    public BatchParcelable batch;

    @Override
    protected void a(oq client) throws RemoteException {
        client.qd().sendPublishRequest(this, this.batch);
    }
}
