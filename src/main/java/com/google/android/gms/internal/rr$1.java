package com.google.android.gms.internal;

import android.os.RemoteException;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.people.Autocomplete;
import com.google.android.gms.people.People;

class rr$1 extends People.a {
String val$anH;
Autocomplete.AutocompleteOptions val$aFz;

@Override
protected void a(Api.a client) throws RemoteException {
    a((rb) client);
}

protected void a(rb client)
    throws RemoteException {
    // Hands itself to the client along with the captured query string and options.
    client.a(this, this.val$anH, val$aFz);
}

/**
 * A failed result carries only the status, so release() has nothing to free.
 */
protected Autocomplete.AutocompleteResult ba(final Status status) {
    return new Autocomplete.AutocompleteResult() {
        public Status getStatus() {
            return status;
        }

        public void release() {
        }
    };
}

protected Result createFailedResult(Status status) {
    return ba(status);
}
}
