/*
 * Immutable value set once at construction and only read afterwards; a null account name is
 * allowed and is returned as given.
 */
package com.google.android.gms.common.internal;

/** Settings a GoogleApiClient hands to the clients it creates. */
public final class d {
    private final String accountName;

    public d(String accountName) {
        this.accountName = accountName;
    }

    /** The account the clients act for, or null. */
    public String getAccountName() {
        return accountName;
    }
}
