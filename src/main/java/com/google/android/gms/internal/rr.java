package com.google.android.gms.internal;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.people.Autocomplete;

/**
 * Creates the calls of the Autocomplete API; holds no state of its own.
 */
@SuppressWarnings("unchecked")
public class rr
  implements Autocomplete
{
    @Override
    public PendingResult<AutocompleteResult> loadAutocompleteList(GoogleApiClient client, String query, AutocompleteOptions options) {
        rr$1 call = new rr$1();
        call.val$anH = query;
        call.val$aFz = options;
        return client.a(call);
    }
}
