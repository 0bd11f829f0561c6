/*
 * Holds what the activity recognition calls need: a context, an account name, a tag and the ov
 * service reference. Only the static factory a builds it.
 */
package com.google.android.gms.internal;

import android.content.Context;

/** The activity recognition part of a location client. */
public class nl {
    private final Context context;
    private final String accountName;
    private final String tag;
    private final ov<oo> service;

    private nl(Context context, String accountName, String tag, ov<oo> service) {
        this.context = context;
        this.accountName = accountName;
        this.tag = tag;
        this.service = service;
    }

    /**
     * The constructor is private, so this is the only way to make one.
     */
    public static nl a(Context context, String accountName, String tag, ov<oo> service) {
        return new nl(context, accountName, tag, service);
    }
}
