/*
 * Declares the two callbacks the people service calls: a carries the answer to one request, and
 * onDataChanged reports changes. The client extends the nested class a, a Binder that registers
 * itself under DESCRIPTOR.
 */
package com.google.android.gms.internal;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;

import com.google.android.gms.common.data.DataHolder;

/**
 * The people service's answers to the client {@link rb}. The callbacks live in the client's
 * process; the service is handed them as they are (see {@link IPeopleService}).
 */
public interface IPeopleCallbacks extends IInterface {
    /** The answer to one request: a status code, the values it gives and the rows it loaded. */
    void a(int statusCode, Bundle values, DataHolder rows);

    /** The people data of an account changed; scopes holds the bits of the changed data types. */
    void onDataChanged(String accountName, String pageId, int scopes);

    /**
     * Has no asInterface here; the object goes to the service as it is.
     */
    abstract class a extends Binder implements IPeopleCallbacks {
        public static final String DESCRIPTOR = "com.google.android.gms.people.internal.IPeopleCallbacks";

        public a() {
            // Makes queryLocalInterface on this binder return this object.
            attachInterface(this, DESCRIPTOR);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
