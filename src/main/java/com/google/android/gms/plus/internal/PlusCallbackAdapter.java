/*
 * Gives every callback method of b.a an empty body, so a subclass overrides only the reply it
 * expects and any other call on it does nothing. Each of the callbacks nested in PlusClient
 * extends this class and overrides exactly one method, which turns the service's reply into a
 * Status or result for its holder.
 */
package com.google.android.gms.plus.internal;

import android.os.Bundle;
import android.os.ParcelFileDescriptor;
import android.os.RemoteException;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.data.DataHolder;
import com.google.android.gms.internal.th;

public abstract class PlusCallbackAdapter extends b.a {

    @Override
    public void a(DataHolder dataHolder, String str) {
    }

    @Override
    public void a(DataHolder dataHolder, String str, String str2) {
    }

    @Override
    public void b(int i, Bundle bundle, ParcelFileDescriptor parcelFileDescriptor) throws RemoteException {
    }

    @Override
    public void bw(Status status) {
    }

    @Override
    public void dm(String str) throws RemoteException {
    }

    @Override
    public void dn(String str) {
    }

    @Override
    public void j(int i, Bundle bundle) {
    }

    @Override
    public void a(int i, Bundle bundle, Bundle bundle2) throws RemoteException {
    }

    /**
     * Declared final, so no subclass can receive this reply; it is always ignored.
     */
    @Override
    public final void a(int i, Bundle bundle, com.google.android.gms.common.server.response.f response) {
    }

    @Override
    public void a(int i, th person) {
    }
}
