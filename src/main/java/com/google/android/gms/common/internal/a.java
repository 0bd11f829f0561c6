/*
 * Static helper that turns an account name into an Account of type "com.google" and passes null
 * through as null.
 */
package com.google.android.gms.common.internal;

import android.accounts.Account;

/** Account helpers. */
public final class a {
    private a() {
    }

    /** The Google account of the given name, or null for no name. */
    public static Account bj(String accountName) {
        return accountName == null ? null : new Account(accountName, "com.google");
    }
}
