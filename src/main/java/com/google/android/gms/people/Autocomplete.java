/*
 * Declares the autocomplete call: loadAutocompleteList sends the typed query with
 * AutocompleteOptions and returns a pending result whose entries come as an AutocompleteBuffer
 * that the caller releases.
 */
package com.google.android.gms.people;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Releasable;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.people.model.AutocompleteBuffer;

/** Finds the people of an account whose name or email starts with what the user typed. */
public interface Autocomplete {
    PendingResult<AutocompleteResult> loadAutocompleteList(GoogleApiClient client, String query, AutocompleteOptions options);

    interface AutocompleteResult extends Result, Releasable {
        default AutocompleteBuffer getAutocompleteEntries() {
            // Null unless the result's class overrides this method.
            return null;
        }
    }

    class AutocompleteOptions {
        private String accountName;
        /**
         * A new options object asks for 10 entries; setMaxResults stores any int given, with no
         * range check.
         */
        private int maxResults = 10;

        public String getAccountName() {
            return accountName;
        }

        /**
         * Setters return this so options chain, as in new
         * AutocompleteOptions().setAccountName(name).setMaxResults(5).
         */
        public AutocompleteOptions setAccountName(String accountName) {
            this.accountName = accountName;
            return this;
        }

        public int getMaxResults() {
            return maxResults;
        }

        public AutocompleteOptions setMaxResults(int maxResults) {
            this.maxResults = maxResults;
            return this;
        }
    }
}
