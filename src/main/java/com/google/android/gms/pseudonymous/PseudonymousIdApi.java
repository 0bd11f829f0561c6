package com.google.android.gms.pseudonymous;

/** The calls of the pseudonymous id API, made through a client connected with {@link PseudonymousId#API}. */
public interface PseudonymousIdApi {
}
