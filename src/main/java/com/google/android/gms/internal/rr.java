/*
 * Implements the Autocomplete API as one call object. loadAutocompleteList copies the query and
 * options into a new LoadAutocompleteListCall and returns whatever client.a yields for it. When
 * run against a connected client, the call casts that client to rb and forwards itself with the
 * stored values; failures become a result holding just the Status.
 */
package com.google.android.gms.internal;

import android.os.RemoteException;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.people.Autocomplete;
import com.google.android.gms.people.People;

/**
 * Creates the calls of the Autocomplete API; holds no state of its own.
 */
@SuppressWarnings("unchecked")
public class rr
  implements Autocomplete
{
    @Override
    public PendingResult<AutocompleteResult> loadAutocompleteList(GoogleApiClient client, String query, AutocompleteOptions options) {
        // A fresh call object per request keeps query and options apart between concurrent
        // requests.
        LoadAutocompleteListCall call = new LoadAutocompleteListCall();
        call.query = query;
        call.options = options;
        return client.a(call);
    }

    static class LoadAutocompleteListCall extends People.a {
        String query;
        Autocomplete.AutocompleteOptions options;

        @Override
        protected void a(Api.a client) throws RemoteException {
            // The cast assumes the supplied client is an rb; any other type raises
            // ClassCastException here.
            a((rb) client);
        }

        protected void a(rb client)
            throws RemoteException {
            // The call passes itself on and sets no result in this method.
            client.a(this, this.query, options);
        }

        /**
         * The returned result carries only the given status, and its release does nothing.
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

        /**
         * Delegating to ba makes failures surface as an AutocompleteResult, matching the
         * PendingResult type.
         */
        protected Result createFailedResult(Status status) {
            return ba(status);
        }
    }
}
