/*
 * Builds a request to the service broker. The service id is fixed at construction, while the
 * calling package, account, scopes and extras are set through chained setters that each return
 * this. Any field left unset stays null.
 */
package com.google.android.gms.common.internal;

import android.accounts.Account;
import android.os.Bundle;

import java.util.Collection;

/** A request to the service broker for the service with the given id. */
public final class g {
    private final int serviceId;
    private String callingPackage;
    private Account account;
    private Collection<String> scopes;
    private Bundle extras;

    public g(int serviceId) {
        this.serviceId = serviceId;
    }

    /** Names the package that asks. */
    public g bn(String callingPackage) {
        // Each setter replaces any earlier value, so the last call wins.
        this.callingPackage = callingPackage;
        return this;
    }

    /** The account the service is to act for. */
    public g a(Account account) {
        this.account = account;
        return this;
    }

    /** The scopes the client asks for. */
    public g a(Collection<String> scopes) {
        this.scopes = scopes;
        return this;
    }

    /** Extras for the service. */
    public g g(Bundle extras) {
        this.extras = extras;
        return this;
    }

    public int getServiceId() {
        return serviceId;
    }
}
