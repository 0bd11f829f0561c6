package com.google.android.gms.internal;

import com.google.android.gms.pseudonymous.PseudonymousIdApi;

/** The pseudonymous id API that {@code PseudonymousId.PseudonymousIdApi} hands out. */
public class tv implements PseudonymousIdApi {
}
